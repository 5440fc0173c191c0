/*
 * JUnit tests for the suppliers in functional. They share failingOnce, which throws on its first
 * call, returns "value" after that and counts every call. With that count a test can prove that a
 * failure is not cached and that a success stops further calls to the delegate.
 */
package functional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

public class SuppliersTest {
	/**
	 * JUnit builds a fresh instance for each test, so each test starts with the count at zero.
	 */
	private int calls;

	private final Supplier<String> failingOnce = () -> {
		if (calls++ == 0) throw new IllegalStateException("first call fails");
		return "value";
	};

	@Test
	public void memoizingSupplierRetriesAFailureThenCallsNoMore() {
		MemoizingSupplier<String> supplier = new MemoizingSupplier<>(failingOnce);
		try {
			supplier.get();
			fail();
		} catch (IllegalStateException expected) {
		}
		assertEquals("value", supplier.get());
		assertEquals("value", supplier.get());
		assertEquals(2, calls);
		assertEquals("Suppliers.memoize(<supplier that returned value>)", supplier.toString());
	}

	@Test
	public void onceSupplierReleasesItsDelegateAfterSuccess() {
		OnceSupplier<String> supplier = new OnceSupplier<>();
		supplier.delegate = failingOnce;
		try {
			supplier.get();
			fail();
		} catch (IllegalStateException expected) {
		}
		// A failed get leaves the delegate in place for a retry; only the successful get below
		// clears it.
		assertEquals(failingOnce, supplier.delegate);
		assertEquals("value", supplier.get());
		assertNull(supplier.delegate);
		assertEquals("value", supplier.get());
		assertEquals(2, calls);
	}

	@Test
	public void instanceAndPresentCompareTheirValues() {
		assertEquals(new InstanceSupplier<>(null), new InstanceSupplier<>(null));
		assertEquals(new InstanceSupplier<>("a").hashCode(), new InstanceSupplier<>("a").hashCode());
		assertNotEquals(new InstanceSupplier<>("a"), new InstanceSupplier<>("b"));
		assertEquals(new PresentOptional<>("a"), new PresentOptional<>("a"));
		assertEquals(new PresentOptional<>("a").hashCode(), new PresentOptional<>("a").hashCode());
		// Equal contents are not enough: the two types never compare equal to each other.
		assertFalse(new PresentOptional<>("a").equals(new InstanceSupplier<>("a")));
	}
}

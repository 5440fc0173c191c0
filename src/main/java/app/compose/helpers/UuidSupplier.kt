package app.compose.helpers

import java.util.UUID

class UuidSupplier(private val variant: Int) : () -> Any? {
    // Only the first variant produces a value; the others supply null
    override fun invoke() = when (variant) {
        // Each call returns a new random UUID string.
        0 -> UUID.randomUUID().toString()
        else -> null
    }

    companion object {
        val UUID_SUPPLIER = UuidSupplier(0)
        val NULL_SUPPLIER = UuidSupplier(1)
        /**
         * Behaves like NULL_SUPPLIER, since any variant other than 0 returns null.
         */
        val EMPTY_SUPPLIER = UuidSupplier(2)
    }
}

/*
 * Provides extension helpers that build this package's lazy sequences. drop and take reject
 * negative n, handle n = 0 without wrapping, reuse a DropTakeSequence's own member, and otherwise
 * wrap the receiver in LimitedSequence. transform, transformChained and sequenceOrEmpty wrap
 * values in TransformedSequence of different kinds.
 */
package util.sequences

fun Iterator<Any?>.asSequence(): Sequence<Any?> = Sequence { this }.constrainOnce()

fun Sequence<Any?>.constrainOnce(): Sequence<Any?> = if (this is ConstrainedSequence) this else ConstrainedSequence(this)

fun Sequence<Any?>.drop(n: Int): Sequence<Any?> {
    require(n >= 0) { "Requested element count $n is less than zero." }
    // Inside this branch the smart cast selects the member drop, so the call does not recurse into
    // this extension.
    return if (n == 0) this else if (this is DropTakeSequence<*>) drop(n) else LimitedSequence(this, n, 0)
}

fun TransformedSequence.firstOrNull(): Any? = TransformingIterator(this).takeIf { it.hasNext() }?.next()

fun sequenceOrEmpty(value: Any?, transform: kotlin.jvm.functions.Function1<Any?, Any?>): Sequence<Any?> =
    if (value == null) emptySequence() else TransformedSequence({ value }, transform, 3)

fun Sequence<Any?>.transform(transform: kotlin.jvm.functions.Function1<Any?, Any?>): TransformedSequence = TransformedSequence(this, transform)

fun transformChained(sequence: Sequence<Any?>, transform: kotlin.jvm.functions.Function1<Any?, Any?>): TransformedSequence =
    TransformedSequence(sequence, transform).let(::TransformedSequence)

fun Sequence<Any?>.take(n: Int): Sequence<Any?> {
    require(n >= 0) { "Requested element count $n is less than zero." }
    return when {
        n == 0 -> emptySequence()
        this is DropTakeSequence<*> -> take(n)
        else -> LimitedSequence(this, n, 1)
    }
}

fun Sequence<Any?>.toList(): List<Any?> {
    val iterator = iterator()
    // Empty and single-element results return without allocating an ArrayList; only two or more
    // elements fill a growable list.
    if (!iterator.hasNext()) return emptyList()
    val first = iterator.next()
    if (!iterator.hasNext()) return listOf(first)
    return ArrayList<Any?>().apply {
        add(first)
        do add(iterator.next()) while (iterator.hasNext())
    }
}

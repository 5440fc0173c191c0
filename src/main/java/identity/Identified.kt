package identity

/** The type SwitchFunction's last selector passes through unchanged (its library origin is unknown): any value. */
typealias Identified = Any

package app.compose.helpers

/** Where the floating action button sits: [amount] is its left edge in pixels (material3's FabPlacement is internal). */
class Spacing(val amount: Int)

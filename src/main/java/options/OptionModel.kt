package options

/** One option of a list the user picks from, with its title. */
data class OptionModel(val title: String)

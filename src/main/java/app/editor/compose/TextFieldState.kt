package app.editor.compose

/** Which handles a text field shows: none, the two selection handles, or the cursor handle. */
enum class TextFieldState { None, Selection, Cursor }

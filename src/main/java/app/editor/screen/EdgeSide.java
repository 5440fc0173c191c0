/*
 * Four constants with no fields or methods, with ordinals 0 for Left through 3 for Top.
 */
package app.editor.screen;

public enum EdgeSide {
    Left,
    Right,
    Bottom,
    Top
}

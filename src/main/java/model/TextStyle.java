/*
 * Plain holder of public mutable fields with no logic; a new instance has every flag false and
 * size and color 0 until a caller sets them.
 */
package model;

/**
 * The text style at the cursor: what RichEditText reports and applies to what is typed next, and
 * what the font panel's controls show and change. size is in sp (10 to 18 from the size bar);
 * color is an ARGB colour, 0 when the text has no colour of its own.
 */
public class TextStyle {
    public boolean bold;
    public boolean italic;
    public boolean underline;
    public boolean streak;
    public boolean colorSelected;
    public int size;
    public int color;
}

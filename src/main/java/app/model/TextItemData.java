/*
 * Adds the text sticker's text, font asset path and colour resource id to the image fields.
 */
package app.model;

// A saved text sticker: the image sticker fields (bitmapBytes is its texture) plus text, colour res id and font.
public class TextItemData extends ImageItemData {
    public String text, fontPath;
    public int color;
}

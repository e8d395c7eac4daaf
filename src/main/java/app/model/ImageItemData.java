/*
 * Serializable state of one placed sticker, enough to rebuild its matrix, content and flips.
 */
package app.model;

import java.io.Serializable;

// A saved image sticker: its matrix, PNG bytes, offset and flips.
public class ImageItemData implements Serializable {
    /**
     * Nine Matrix.getValues entries.
     */
    public float[] matrixValues = new float[9];
    public byte[] bitmapBytes;
    public float offsetX, offsetY;
    public boolean flippedHorizontally, flippedVertically;
}

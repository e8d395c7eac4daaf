/*
 * Serializable record of one card; the editor stores a list of these under "galleryList" through
 * PreferenceStore, so every field must stay serializable.
 */
package app.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Serializable;
import java.util.List;

// One saved invitation: template code, card picture, frame, photo with its matrix, and stickers.
public class CardData implements Serializable {
    public String code = "";
    public byte[] imageBytes, frameBytes, photoBytes;
    /**
     * Nine values in the order Matrix.getValues writes them.
     */
    public float[] matrixValues = new float[9];
    public List<ImageItemData> imageItems;
    public List<TextItemData> textItems;

    /**
     * Decodes anew on each call and gives null when no photo was stored.
     */
    public Bitmap getPhotoBitmap() {
        return photoBytes == null ? null : BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);
    }
}

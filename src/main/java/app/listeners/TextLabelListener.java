package app.listeners;

import android.widget.EditText;

import app.picker.OptionPicker;
import app.util.ResourceLists;

//Handles text label selection from a predefined list of quotes using an index-based picker.
public final class TextLabelListener implements OptionPicker.IndexCallback
{
    public final EditText textView;

    public TextLabelListener(EditText textView)
    {
        this.textView = textView;
    }

    @Override
    public void onItemSelected(int index)
    {
        // index must be a valid position in quotes. The call replaces any text already in the
        // field.
        textView.setText(ResourceLists.quotes.get(index));
    }
}

// Small replacement for the android-wheel library class kankan.wheel.widget.adapters.AbstractWheelTextAdapter
// (with the text colours and padding setters of the fork the app used).
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Wheel adapter whose items are texts shown in a TextView (built, or inflated from a layout). */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    /** Item resource meaning "make a plain TextView". */
    public static final int TEXT_VIEW_ITEM_RESOURCE = -1;

    protected final Context context;
    private final List<DataSetObserver> observers = new ArrayList<>();
    private final int itemResourceId;
    private int itemTextResourceId;
    private int textColor = 0xFF585858;
    private int selectedTextColor;
    private int dividerColor;
    private int textSize = 24;
    private int paddingTop;
    private int paddingBottom;

    protected AbstractWheelTextAdapter(Context context) {
        this(context, TEXT_VIEW_ITEM_RESOURCE, 0);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.selectedTextColor = textColor;
    }

    /** The text of the item at the index. */
    protected abstract CharSequence getItemText(int index);

    public void setItemTextResource(int id) {
        itemTextResourceId = id;
    }

    /** Text size in sp. */
    public void setTextSize(int size) {
        textSize = size;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /** Colour of the wheel's current item. */
    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    /** Colour of the lines the wheel draws around its current item (0: none). */
    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public void setItemPaddingTop(int px) {
        paddingTop = px;
    }

    public void setItemPaddingBottom(int px) {
        paddingBottom = px;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView;
        if (view == null) {
            view = itemResourceId == TEXT_VIEW_ITEM_RESOURCE ? new TextView(context)
                    : LayoutInflater.from(context).inflate(itemResourceId, parent, false);
        }
        TextView text = textView(view);
        if (text != null) {
            CharSequence value = getItemText(index);
            text.setText(value == null ? "" : value);
            if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
                text.setTextColor(textColor);
                text.setGravity(Gravity.CENTER);
                text.setTextSize(textSize);
                text.setLines(1);
                text.setPadding(0, paddingTop, 0, paddingBottom);
            }
        }
        return view;
    }

    /** The TextView of an item view, where the texts go. */
    public TextView textView(View view) {
        if (itemTextResourceId == 0 && view instanceof TextView) {
            return (TextView) view;
        }
        View found = itemTextResourceId == 0 ? null : view.findViewById(itemTextResourceId);
        return found instanceof TextView ? (TextView) found : null;
    }

    public int getTextColor() {
        return textColor;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    /** Tells the wheels showing this adapter that its items changed. */
    protected void notifyDataChangedEvent() {
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }
}

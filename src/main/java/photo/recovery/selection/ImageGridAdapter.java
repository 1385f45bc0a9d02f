/*
 * Backs a grid of image thumbnails built from a list of ImageItem objects, reading and flipping
 * their selected flags. getView inflates each cell, loads the item's path through Glide, and shows
 * one of two checkboxes depending on the flag. Either checkbox's listener inverts the flag and
 * calls notifyDataSetChanged so the cells are rebuilt. It then writes the current selection count
 * into the static toolbar of RestoredScannerActivity. getSelectedItems recomputes that count by
 * scanning the list, so the list given to the constructor is the state shared by the grid and its
 * caller.
 */
package photo.recovery.selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import c.d.b.a.a.e;
import c.d.b.a.a.l;

import com.bumptech.glide.Glide;
import com.dortaria.myphotorecovery.Activity.RestoredScannerActivity;
import com.ultravideoflashplayerapps.photorecovery.deletedphoto.restoreimages.R;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter {
    /**
     * Static, so all adapters share one inflater, and each new construction replaces it with one
     * from its own context.
     */
    public static LayoutInflater inflater;
    public Context context;
    /**
     * Kept by reference, so flags flipped here are seen by whoever passed the list in.
     */
    public ArrayList<ImageItem> items;
    public l interstitialAd;

    public ImageGridAdapter(Context context, ArrayList<ImageItem> items) {
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // interstitialAd is set up through three calls on l, with d receiving the interstitial_id
        // string resource.
        this.interstitialAd = new l(context);
        this.interstitialAd.d(context.getResources().getString(R.string.interstitial_id));
        this.interstitialAd.b(new e(new e.a_2()));
        // All six callbacks of this listener have empty bodies.
        this.interstitialAd.c(new c.d.b.a.a.c_2() {
            @Override
            public void B() {
            }

            @Override
            public void s(int i) {
            }

            @Override
            public void h() {
            }

            @Override
            public void G() {
            }

            @Override
            public void n() {
            }

            @Override
            public void y() {
            }
        });
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the list position, from 0 to getCount() - 1.
        return i;
    }

    /**
     * Builds a new list on each call, in list order; a null items list yields an empty list.
     * Example: flags [true, false, true] return the items at positions 0 and 2.
     */
    public ArrayList<ImageItem> getSelectedItems() {
        ArrayList<ImageItem> arrayList = new ArrayList<>();
        if (this.items != null) {
            for (int i = 0; i < this.items.size(); i++) {
                if (this.items.get(i).selected) {
                    arrayList.add(this.items.get(i));
                }
            }
        }
        return arrayList;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ImageItem imageItem = this.items.get(i);
        // The view passed in is not reused; each call inflates a fresh layout before setting
        // visibility.
        view = inflater.inflate(R.layout.adapter_images, null);
        ImageView imageView = view.findViewById(R.id.ivPic);
        CheckBox cbPic1 =  view.findViewById(R.id.cbPic);
        CheckBox cbPic2 =  view.findViewById(R.id.cbPic2);

        // cbPic2 is shown for selected items, cbPic1 for unselected ones
        if (imageItem.selected) {
            cbPic1.setVisibility(View.INVISIBLE);
            cbPic2.setVisibility(View.VISIBLE);
        } else {
            cbPic2.setVisibility(View.INVISIBLE);
            cbPic1.setVisibility(View.VISIBLE);
        }
        view.setTag(viewGroup);
        // Any exception from the Glide chain is caught and shown as a short toast reading
        // "Exception: " plus its message instead of propagating.
        try {
            Glide.with(this.context).load(this.items.get(i).path).placeholder(R.drawable.no_image).centerCrop().into(imageView);
        } catch (Exception e) {
            Toast.makeText(this.context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // The checked value z is ignored, and the flag is inverted instead. notifyDataSetChanged
        // makes the grid call getView again, which swaps which checkbox is visible.
        cbPic1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                if (imageItem.selected) {
                    imageItem.selected = false;
                    notifyDataSetChanged();
                    // Example: with two items selected, tapping a third unselected item sets the
                    // title to "3 items selected".
                    RestoredScannerActivity.toolbar.setTitle(getSelectedItems().size() + " items selected");
                } else {
                    imageItem.selected = true;
                    notifyDataSetChanged();
                    RestoredScannerActivity.toolbar.setTitle(getSelectedItems().size() + " items selected");
                }
                // The toolbar stays visible only while at least one item is selected. Deselecting
                // the last one gives a size of 0 and hides it with GONE.
                // RestoredScannerActivity.toolbar is dereferenced directly, so it must be set
                // before any checkbox is toggled.
                if (getSelectedItems().size() > 0) {
                    RestoredScannerActivity.toolbar.setVisibility(View.VISIBLE);
                } else {
                    RestoredScannerActivity.toolbar.setVisibility(View.GONE);
                }
            }
        });
        // Same toggle as cbPic1, attached to the checkbox that getView shows for selected items.
        cbPic2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                if (imageItem.selected) {
                    imageItem.selected = false;
                    notifyDataSetChanged();
                    RestoredScannerActivity.toolbar.setTitle(getSelectedItems().size() + " items selected");
                } else {
                    imageItem.selected = true;
                    notifyDataSetChanged();
                    RestoredScannerActivity.toolbar.setTitle(getSelectedItems().size() + " items selected");
                }
                if (getSelectedItems().size() > 0) {
                    RestoredScannerActivity.toolbar.setVisibility(View.VISIBLE);
                } else {
                    RestoredScannerActivity.toolbar.setVisibility(View.GONE);
                }
            }
        });
        return view;
    }
}

/*
 * An AssetAdapter over one tattoo category: the folder is the tattoo_folder string resource, "/"
 * and the category, so category "tribal" gives "<tattoo folder>/tribal".
 */
package c.e.a.a.a.a.adapters;

import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.R;
import com.zenrolix.tattoodesign.tattoophoto.tattoo.maker.activity.TattooActivity;

/**
 * The tattoos of one category folder.
 */
public class TattooAdapter extends AssetAdapter {
    public TattooAdapter(TattooActivity activity, String[] files, String category) {
        super(activity, files, activity.getResources().getString(R.string.tattoo_folder) + "/" + category);
    }
}

/*
 * Lets the user browse brand categories and search users. onCreate shows the progress state and
 * asks MaleController for the categories; onBrandsLoaded takes the categories JSON, builds a
 * column of brand tags, selects the first brand and shows the content. Selecting a tag highlights
 * it, hides the dividers next to it and, when the brand changes, refreshFragments shows the
 * BrandGroupFragment for that brand in body_fragment while detaching the one shown before.
 * Fragments are kept by the fragment manager under the brand name as tag, so switching back to a
 * brand reuses its fragment.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.UserSuggestAdapter;
import com.dralalio.app.android.bean.CYZSBrand;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.MaleController;
import com.dralalio.app.android.ui.fragment.BrandGroupFragment;
import com.dralalio.common.util.CollectionUtils;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/*
 * 品牌搜索Activity
 */
@ContentView(R.layout.brand_search_lay)
public class BrandSearchActivity extends BaseActivity {

    @InjectView(R.id.content_lay) private View contentView;
    @InjectView(R.id.request_bad) private View errorView;
    @InjectView(R.id.progress_lay) private View progressView;
    @InjectView(R.id.edit) AutoCompleteTextView searchEdit;
    @InjectView(R.id.search_icon) private ImageView searchIcon;
    @InjectView(R.id.brand_tag_container) LinearLayout tagContainer;
    @InjectView(R.id.title_txt) private TextView titleText;

    UserSuggestAdapter tagAdapter;
    /**
     * Kept in step with the highlighted tag; selectBrand reads its name, so it must be set before
     * selectBrand runs.
     */
    CYZSBrand selectedBrand = null;
    ArrayList<CYZSBrand> brands = new ArrayList<>();
    private ArrayList<BrandGroupFragment> fragments = new ArrayList<BrandGroupFragment>();
    MaleController controller;
    ArrayList<CYZSUser> users = new ArrayList<CYZSUser>();

    static void onBrandSelected(BrandSearchActivity activity, CYZSBrand brand) {
        activity.selectBrand(brand);
    }

    /**
     * Does nothing when object is null, leaving the progress view up. Each value under
     * "categories" is parsed and appended to brands without clearing it first; a missing
     * "categories" object adds nothing.
     */
    static void onBrandsLoaded(BrandSearchActivity activity, JSONObject object) {
        if (object != null) {
            JSONObject categories = object.optJSONObject("categories");
            if (categories == null)
                categories = new JSONObject();
            for (String key : CollectionUtils.toList(categories.keys())) {
                CYZSBrand brand = CYZSBrand.parseObjectFromJSON(categories.optJSONObject(key));
                if (brand != null) {
                    activity.brands.add(brand);
                }
            }
            // Children are added in pairs, tag then divider, so tags sit at even indexes and each
            // tag's divider at the next odd index; selectBrand relies on this. Brands with an
            // empty name get neither.
            activity.tagContainer.removeAllViews();
            for (int i = 0; i < activity.brands.size(); i++) {
                CYZSBrand brand = activity.brands.get(i);
                if (!TextUtils.isEmpty(brand.name)) {
                    TextView textView;
                    if (TextUtils.isEmpty(brand.name)) {
                        textView = null;
                    } else {
                        textView = new TextView(activity);
                        textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                        // Gravity 1 centres horizontally and text size unit 1 is dp; the brand is
                        // stored as the view's tag for selectBrand to read back.
                        textView.setGravity(1);
                        textView.setSingleLine(true);
                        int padding = ScreenUtils.dpToPx(10.0F);
                        textView.setPadding(0, padding, 0, padding);
                        textView.setTextSize(1, 14.0F);
                        textView.setText(brand.name);
                        textView.setTextColor(activity.resources.getColor(R.color.black));
                        activity.highlightTag(textView, false);
                        textView.setTag(brand);
                        textView.setOnClickListener(new BrandTagClickListener(activity, textView));
                    }
                    activity.tagContainer.addView(textView);
                    // divider between tags
                    View divider = new View(activity);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1,
                            ScreenUtils.dpToPx(0.5F));
                    params.leftMargin = ScreenUtils.dpToPx(10.0F);
                    params.rightMargin = ScreenUtils.dpToPx(10.0F);
                    divider.setLayoutParams(params);
                    divider.setBackgroundColor(activity.resources.getColor(R.color.gray7));
                    activity.tagContainer.addView(divider);
                }
            }
            if (!activity.brands.isEmpty()) {
                // selectedBrand is set to the same brand first, so selectBrand sees no change and
                // does not refresh fragments itself; the explicit refreshFragments call below does
                // it once.
                activity.selectedBrand = activity.brands.get(0);
                activity.selectBrand(activity.brands.get(0));
            }
            activity.showState(0);
            if (activity.searchEdit != null && activity.users != null) {
                // The suggestion adapter gets a callback of type 2, distinct from the type 1 used
                // for the category load.
                activity.tagAdapter = new UserSuggestAdapter(activity, activity.users, activity.controller, activity.createCallback(2));
                activity.searchEdit.setAdapter(activity.tagAdapter);
            }
            activity.refreshFragments();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = new MaleController(this);
        searchIcon.setImageResource(R.drawable.search_brand_icon);
        searchEdit.setHint(resources.getString(R.string.man_search_hint));
        titleText.setText(R.string.title_brand_tag);
        // Focus goes to the title so the search field does not hold focus when the screen opens.
        titleText.setFocusable(true);
        titleText.setFocusableInTouchMode(true);
        titleText.requestFocus();
        showState(2);
        controller.fetchBrandCategories(createCallback(1));
    }

    /**
     * State 0 shows content, 1 the error view, and 2 or any other value the progress view; with
     * any of the three views missing it returns without change.
     */
    private void showState(int state) {
        boolean valid = (contentView != null) && (errorView != null) && (progressView != null);
        if (!valid)
            return;

        switch (state) {
            case 0:
                contentView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                break;
            case 1:
                contentView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                break;
            case 2:
                contentView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                break;
            default:
                contentView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                break;
        }
    }

    private JsonResponseHandler createCallback(int type) {
        return new BrandSearchCallback(this, type);
    }

    /**
     * Selected tags get a gray4 background, others a transparent one; a null view is ignored.
     */
    private void highlightTag(TextView textView, boolean selected) {
        if (textView != null)
            textView.setBackgroundColor(resources.getColor(selected ? R.color.gray4 : android.R.color.transparent));
    }

    /**
     * Ignores brands with an empty name. The first pass highlights the tag whose brand name
     * matches, remembers its child index (0 if none matches) and makes every divider visible; the
     * second pass hides the dividers around that tag. Example with tags A, B, C at children 0, 2,
     * 4: selecting B hides dividers 1 and 3, selecting A hides only 1.
     */
    private void selectBrand(CYZSBrand brand) {
        if (!TextUtils.isEmpty(brand.name)) {
            CYZSBrand lastBrand = selectedBrand;
            selectedBrand = brand;
            int _tagIndex = 0;
            int tagCount = tagContainer.getChildCount();
            for (int i = 0; i < tagCount; i = i + 2) {
                TextView txtView = (TextView) tagContainer.getChildAt(i);
                CYZSBrand bean = (CYZSBrand) txtView.getTag();
                boolean bTemp = false;
                String sHighlight = bean == null ? "" : bean.name;
                if (!TextUtils.isEmpty(sHighlight) && sHighlight.equals(selectedBrand.name))
                    bTemp = true;

                highlightTag(txtView, bTemp);

                if (bTemp) {
                    _tagIndex = i;
                }

                View _view = tagContainer.getChildAt(i + 1);
                _view.setVisibility(View.VISIBLE);
            }
            // hide the dividers around the selected tag
            for (int i = 0; i < tagCount; i = i + 2) {
                if (i == _tagIndex) {
                    if (i == 0) {
                        tagContainer.getChildAt(i + 1).setVisibility(View.INVISIBLE);
                    }else{
                        tagContainer.getChildAt(i + 1).setVisibility(View.INVISIBLE);
                        tagContainer.getChildAt(i - 1).setVisibility(View.INVISIBLE);
                    }
                }
            }

            // Fragments are rebuilt only when the name differs from the previously selected brand.
            if (!brand.name.equals(lastBrand.name))
                refreshFragments();
        }
    }

    /**
     * Looks up each brand's existing fragment by name into a list parallel to brands, with null
     * where none exists yet. The first transaction adds a new fragment for the selected brand,
     * tagged with its name, or attaches it if detached.
     */
    final void refreshFragments() {
        FragmentManager fm = getSupportFragmentManager();
        int fragmentCount = brands.size();
        fragments.clear();
        for(int i = 0; i < fragmentCount; i++){
            BrandGroupFragment fragment = (BrandGroupFragment) fm.findFragmentByTag(brands.get(i).name);
            fragments.add(i,fragment);
        }
        FragmentTransaction transaction = fm.beginTransaction();
        int index = brands.indexOf(selectedBrand);
        if (index != -1 && index < fragments.size()) {
            BrandGroupFragment fragment = fragments.get(index);
            if (fragment == null) {
                transaction.add(R.id.body_fragment, BrandGroupFragment.newInstance(selectedBrand.groupId), selectedBrand.name);
            } else if (fragment.isDetached()) {
                transaction.attach(fragment);
            }
        }
        transaction.commitAllowingStateLoss();

        // commitAllowingStateLoss only schedules the first transaction, so a fragment it adds or
        // attaches is not yet visible here; this pass therefore detaches the fragments that were
        // showing before the switch.
        transaction = fm.beginTransaction();
        for (BrandGroupFragment f : fragments) {
            if (f != null && f.isVisible()) {
                transaction.detach(f);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public static void launch(Context it){
        Intent intent = new Intent(it, BrandSearchActivity.class);
        it.startActivity(intent);
    }

    @Override
    protected final String getPageTitle() {
        return "品牌搜索页面";
    }
}

/*
 * Lists the user's shipping addresses, lets them add more up to a limit of ten, and hands one
 * chosen address back to the caller when they go back. onCreate wires the list and the add button,
 * reads an optional preselected address from the launching intent, and asks AddressController for
 * the list. Each successful response replaces shippingInfos, and reportPageDuration then pushes it
 * into the adapter. Results from the add/edit screen under request code 23 trigger a fresh fetch.
 * handleBackPress sets the result to either a no-address flag or the address at the adapter's
 * selected position.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.adapter.ConsigneeAdapter;
import com.dralalio.app.android.bean.ShippingInfo;
import com.dralalio.app.android.controller.AddressController;
import com.dralalio.app.android.controller.ResponseCallback;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class MyConsigneeActivity extends BaseActivity {
    private ListView consigneeList;
    private View addButton;

    /**
     * Latest list from the server. It stays null until the first successful fetch and is replaced
     * whole by each success callback.
     */
    List<ShippingInfo> shippingInfos;
    ConsigneeAdapter adapter;
    /**
     * Address supplied by the caller. It is consumed, set back to null, once it has been matched
     * against a loaded list, so later reloads do not reselect it.
     */
    ShippingInfo selectedAddress;
    private AddressController addressController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_consignee_lay);

        ensureDelegate();
        addressController = new AddressController(this);
        addressController.getAddressList(createCallback());

    }


    private void ensureDelegate() {
        consigneeList = (ListView) findViewById(R.id.consignee_list);
        addButton = findViewById(R.id.address_add);

        // The adapter starts empty; rows only arrive through the fetch callback.
        adapter = new ConsigneeAdapter(this, new ArrayList<ShippingInfo>());

        Intent i = getIntent();
        // This is null when the screen was opened through start(), which puts no such extra.
        selectedAddress = i.getParcelableExtra("extra_address");
        // The adapter's default is only overridden when the extra is present, so launches through
        // startForResult keep the adapter's own default.
        if (i.hasExtra("hasItemCanSelect"))
            adapter.hasItemCanSelect = getIntent().getBooleanExtra("hasItemCanSelect", true);

        consigneeList.setAdapter(adapter);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit of ten matches updateAddButton. At ten or more entries the toast is
                // shown instead of opening the editor.
                if (adapter != null && adapter.getCount() >= 10) {
                    ImageLoadUtils.showToast(getResources().getString(R.string.address_reach_limit));
                    return;
                }
                // Request code 23 is the value onActivityResult matches on.
                AddOrUpdateAddressActivity.startForResult(MyConsigneeActivity.this, 23, 1, -1, null);

            }
        });
    }

    /**
     * Applies shippingInfos to the list. With a pending preselected address, indexOf uses
     * ShippingInfo equality to find its row; for example, three addresses with the preselected one
     * second give selectedPosition 1, and an address not in the list gives -1.
     */
    final void reportPageDuration() {
        if (selectedAddress != null && shippingInfos != null) {
            adapter.selectedPosition = shippingInfos.indexOf(selectedAddress);
            selectedAddress = null;
        }
        adapter.setData(shippingInfos);
        adapter.notifyDataSetChanged();
        updateAddButton(shippingInfos);
    }

    // At most 10 addresses can be added
    public void updateAddButton(List<ShippingInfo> response) {
        // A null list counts as empty, so the button shows before any data arrives. For example, 9
        // entries keep it visible and 10 hide it.
        if (response == null || response.size() < 10)
            addButton.setVisibility(View.VISIBLE);
        else
            addButton.setVisibility(View.GONE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled, and super is only called for them.
        if (resultCode == Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);

            if (requestCode == 23) {
                if (data == null)
                    return;

                ShippingInfo si = data.getParcelableExtra("extra_shippingInfo");
                // This defaults to 0 when the extra is missing. No case matches 0, so no reload
                // happens.
                int action = data.getIntExtra("extra_action", 0);

                if (si != null && shippingInfos != null) {
                    // Every handled action refetches the whole list from the server instead of
                    // patching it locally.
                    switch (action) {

                        case 2:
                        case 3:
                            if (shippingInfos.contains(si))
                                addressController.getAddressList(createCallback());
                            else addressController.getAddressList(createCallback());
                            break;

                        case 1:
                            // The selection is cleared before the reload, so going back afterwards
                            // returns a null address unless a row is selected again.
                            adapter.selectedPosition = -1;
                            addressController.getAddressList(createCallback());
                            break;
                    }
                }

            }
        }
    }


    /**
     * A new callback is built for each request. Failure only shows a network-error toast and keeps
     * the previous list and selection.
     */
    private ResponseCallback<List<ShippingInfo>> createCallback() {
        return new ResponseCallback<List<ShippingInfo>>() {
            @Override
            public void onSucceed(List<ShippingInfo> shippingInfos) {
                MyConsigneeActivity.this.shippingInfos = shippingInfos;
                reportPageDuration();
            }

            @Override
            public void onFailed(List<ShippingInfo> shippingInfos) {
                ImageLoadUtils.showToast(getResources().getString(R.string.network_error));
            }
        };
    }

    @Override
    public void goBack(View view) {
        super.goBack(view);
    }

    @Override
    public boolean handleBackPress() {
        Intent i = new Intent();
        // When no addresses are loaded, the caller gets a flag instead of an address.
        if (shippingInfos == null || shippingInfos.isEmpty()) {
            i.putExtra("extra_no_shippingInfo", true);
        } else {
            ConsigneeAdapter adapter = (ConsigneeAdapter) consigneeList.getAdapter();
            // A selectedPosition of -1 puts a null extra. Any other value indexes shippingInfos
            // directly, so it must lie within the current list size.
            i.putExtra("extra_shippingInfo", adapter.selectedPosition != -1 ? shippingInfos.get(adapter.selectedPosition) : null);
        }

        setResult(RESULT_OK, i);
        return super.handleBackPress();
    }

    /**
     * This is the only entry point that supplies a preselected address. The caller receives the
     * chosen one in its onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity, ShippingInfo si, int requestCode) {
        Intent intent = new Intent(activity, MyConsigneeActivity.class);
        intent.putExtra("extra_address", si);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the screen without asking for a result; the selectability flag is the only extra.
     */
    public static void start(Activity activity, boolean hasItemCanSelect) {
        Intent intent = new Intent(activity, MyConsigneeActivity.class);
        intent.putExtra("hasItemCanSelect", hasItemCanSelect);
        activity.startActivity(intent);
    }
}

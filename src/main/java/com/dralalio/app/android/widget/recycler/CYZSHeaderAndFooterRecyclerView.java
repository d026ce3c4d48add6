/*
 * Shows header views, footer views and extra data models around an inner adapter. setAdapter wraps
 * the caller's adapter in a HeaderFooterAdapter built from the shared header, footer and model
 * lists, and each add or remove below updates those lists and sends the matching insert or remove
 * notice to that wrapper. A data observer stays on the inner adapter only while the view is
 * attached to a window, and it is registered again on attach with a full refresh. Divider
 * drawables and heights are filled in from defaults when a layout manager is set. They are then
 * turned into a built-in ItemDividerDecoration, which waits until an adapter exists and is dropped
 * for good once the caller adds a decoration of its own.
 */
package com.dralalio.app.android.widget.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.CYZSRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CYZSHeaderAndFooterRecyclerView extends CYZSRecyclerView {
    
    /**
     * Header and footer lists handed to each HeaderFooterAdapter this view creates; the positions
     * sent in notices below are derived from their sizes and indexes.
     */
    private List<View> headerViews = new ArrayList<>();
    private List<View> footerViews = new ArrayList<>();
    /**
     * Models appended by addModel; clearModels empties this list together with headerViews.
     */
    private List<CYZSModel> dataModels = new ArrayList<>();
    private List<CYZSModel> extraModels = new ArrayList<>();
    private boolean drawHeaders = false;
    private boolean drawFooters = false;
    private int headerHeight;
    private int footerHeight;
    private Drawable headerDivider;
    private Drawable footerDivider;
    private int dividerSpacing;
    /**
     * Set when a decoration was built before any adapter existed; setAdapter then adds it and
     * clears the flag.
     */
    private boolean decorationPending = false;
    /**
     * Becomes false for good once a caller adds its own decoration; after that, dividers are no
     * longer resolved or rebuilt, and the height and spacing setters do nothing.
     */
    private boolean decorationEnabled = true;
    private Drawable defaultDivider;
    private int defaultDividerHeight;
    private ItemDividerDecoration itemDecoration;
    /**
     * The caller's inner adapter, unlike headerFooterAdapter, which is the wrapper actually given
     * to the superclass.
     */
    Adapter adapter;
    private RecyclerView.AdapterDataObserver dataObserver = new HeaderAdapterDataObserver(this);
    /**
     * Tracks whether dataObserver is on adapter, so register and unregister calls stay paired
     * across setAdapter and window attach and detach.
     */
    private boolean observerRegistered = false;
    /**
     * View types registered so far, kept so that each new wrapper created in setAdapter gets all
     * of them in registration order.
     */
    private Map<Integer, Class<? extends BaseViewHolder>> itemTypes = new LinkedHashMap<>();
    HeaderFooterAdapter headerFooterAdapter;

    public CYZSHeaderAndFooterRecyclerView(Context context) {
        this(context, null);
    }

    public CYZSHeaderAndFooterRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CYZSHeaderAndFooterRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }
    
    private void initAttributes(Context context, AttributeSet attrs) {
        defaultDivider = null;
    }

    // Fills in missing divider drawables and heights from the defaults for the given orientation.
    private void resolveDividers(boolean linear, int orientation) {
        // Once a caller-supplied decoration has replaced the built-in one, no divider values are
        // needed.
        if (!this.decorationEnabled) {
            return;
        }
        // Orientation follows the layout managers' constants, 0 horizontal and 1 vertical: a
        // vertical linear list fills only the footer side, a horizontal one only the header side,
        // and grid and staggered layouts fill both.
        if ((this.headerDivider == null || this.footerDivider == null) && this.defaultDivider != null) {
            if (linear) {
                if (orientation == 1 && this.footerDivider == null) {
                    this.footerDivider = this.defaultDivider;
                } else {
                    if (orientation == 0 && this.headerDivider == null) {
                        this.headerDivider = this.defaultDivider;
                    }
                }
            } else {
                if (this.headerDivider == null) {
                    this.headerDivider = this.defaultDivider;
                }
                if (this.footerDivider == null) {
                    this.footerDivider = this.defaultDivider;
                }
            }
        }
        // A positive height set earlier is never overwritten. A missing height comes from
        // defaultDividerHeight when that is positive, otherwise from the drawable's intrinsic
        // height, with 1 when that is zero or negative, and stays unset when there is no drawable.
        if (this.headerHeight <= 0 || this.footerHeight <= 0) {
            if (this.defaultDividerHeight > 0) {
                if (linear) {
                    if (orientation == 1 && this.footerHeight <= 0) {
                        this.footerHeight = this.defaultDividerHeight;
                    } else {
                        if (orientation == 0 && this.headerHeight <= 0) {
                            this.headerHeight = this.defaultDividerHeight;
                        }
                    }
                } else {
                    if (this.headerHeight <= 0) {
                        this.headerHeight = this.defaultDividerHeight;
                    }
                    if (this.footerHeight <= 0) {
                        this.footerHeight = this.defaultDividerHeight;
                    }
                }
            } else {
                // Worked case: in a vertical linear list with no default height, a footer drawable
                // 2 px tall gives footerHeight 2, and one reporting -1 gives 1.
                if (linear) {
                    if (orientation == 1 && this.footerHeight <= 0) {
                        if (this.footerDivider != null) {
                            if (this.footerDivider.getIntrinsicHeight() > 0) {
                                this.footerHeight = this.footerDivider.getIntrinsicHeight();
                            } else {
                                this.footerHeight = 1;
                            }
                        }
                    } else {
                        if (orientation == 0 && this.headerHeight <= 0 && this.headerDivider != null) {
                            if (this.headerDivider.getIntrinsicHeight() > 0) {
                                this.headerHeight = this.headerDivider.getIntrinsicHeight();
                            } else {
                                this.headerHeight = 1;
                            }
                        }
                    }
                } else {
                    if (this.headerHeight <= 0 && this.headerDivider != null) {
                        if (this.headerDivider.getIntrinsicHeight() > 0) {
                            this.headerHeight = this.headerDivider.getIntrinsicHeight();
                        } else {
                            this.headerHeight = 1;
                        }
                    }
                    if (this.footerHeight <= 0 && this.footerDivider != null) {
                        if (this.footerDivider.getIntrinsicHeight() > 0) {
                            this.footerHeight = this.footerDivider.getIntrinsicHeight();
                        } else {
                            this.footerHeight = 1;
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public void setAdapter(Adapter adapter) {
        // A null adapter only unregisters the observer and drops both references.
        if (adapter == null) {
            if (this.adapter != null) {
                if (observerRegistered) {
                    this.adapter.unregisterAdapterDataObserver(dataObserver);
                    observerRegistered = false;
                }
                this.adapter = null;
                this.headerFooterAdapter = null;
            }
        } else {
            // A new wrapper is built on every non-null call, even for the same adapter, so the
            // stored item types are replayed onto it.
            headerFooterAdapter = new HeaderFooterAdapter(this, adapter, headerViews, footerViews, dataModels, extraModels);
            for (Map.Entry<Integer, Class<? extends BaseViewHolder>> entry : itemTypes.entrySet()) {
                headerFooterAdapter.registerViewHolderType(entry.getKey(), entry.getValue());
            }
            // The observer moves only when the inner adapter really changes, so setting the same
            // adapter twice does not register it twice.
            if (this.adapter != adapter) {
                if (this.adapter != null && observerRegistered) {
                    this.adapter.unregisterAdapterDataObserver(dataObserver);
                    observerRegistered = false;
                }
                this.adapter = adapter;
                this.adapter.registerAdapterDataObserver(dataObserver);
                observerRegistered = true;
            }
            super.setAdapter(headerFooterAdapter);
            // Attaches a decoration that rebuildItemDecoration built before any adapter existed;
            // the call goes to super so that this view's addItemDecoration override does not turn
            // the built-in decoration off.
            if (decorationPending && itemDecoration != null) {
                decorationPending = false;
                super.addItemDecoration(itemDecoration);
            }
        }
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // headerFooterAdapter is set together with adapter in setAdapter, so it is non-null here.
        if (adapter != null && !observerRegistered) {
            adapter.registerAdapterDataObserver(dataObserver);
            observerRegistered = true;
            // Changes made while detached were not forwarded.
            headerFooterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Skips the unregister when the observer is not registered.
        if (adapter != null && observerRegistered) {
            adapter.unregisterAdapterDataObserver(dataObserver);
            observerRegistered = false;
        }
        super.onDetachedFromWindow();
    }
    
    @Override
    public void setLayoutManager(LayoutManager layoutManager) {
        super.setLayoutManager(layoutManager);
        if (layoutManager != null) {
            // GridLayoutManager is tested before LinearLayoutManager because it subclasses it.
            // Grids also get a span lookup bound to this view and are treated as non-linear, so
            // both divider sides are filled.
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(this, gridLayoutManager));
                int orientation = gridLayoutManager.getOrientation();
                resolveDividers(false, orientation);
                rebuildItemDecoration();
            } else {
                if (layoutManager instanceof LinearLayoutManager) {
                    int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                    resolveDividers(true, orientation);
                    rebuildItemDecoration();
                } else {
                    // Any other layout manager gets no divider resolution and no rebuilt
                    // decoration.
                    if (layoutManager instanceof StaggeredGridLayoutManager) {
                        int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
                        resolveDividers(false, orientation);
                        rebuildItemDecoration();
                    }
                }
            }
        }
    }

    @Override
    public void addItemDecoration(ItemDecoration itemDecoration) {
        // Null is ignored. Any caller decoration removes the built-in one and clears
        // decorationEnabled, so later layout manager changes never rebuild it.
        if (itemDecoration != null) {
            if (this.itemDecoration != null) {
                removeItemDecoration(this.itemDecoration);
                this.itemDecoration = null;
            }
            this.decorationEnabled = false;
            super.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Replaces the built-in decoration with one made from the current divider fields, with
     * drawHeaders and drawFooters feeding its edge options. The calls go to super so that this
     * view's addItemDecoration override, which would switch built-in decorations off, is bypassed.
     */
    private void rebuildItemDecoration() {
        if (this.decorationEnabled) {
            if (itemDecoration != null) {
                super.removeItemDecoration(itemDecoration);
                itemDecoration = null;
            }
            this.itemDecoration = new ItemDividerDecoration(this, headerDivider, footerDivider, headerHeight, footerHeight);
            this.itemDecoration.setEdgeOffset(dividerSpacing);
            this.itemDecoration.setIncludeEdge(drawHeaders);
            this.itemDecoration.setSpanEdgeEnabled(drawFooters);
            // Without an adapter, the decoration is only stored and marked pending for setAdapter.
            if (getAdapter() != null) {
                this.decorationPending = false;
                super.addItemDecoration(itemDecoration);
            } else {
                this.decorationPending = true;
            }
        }
    }

    /**
     * Does nothing until a built-in decoration exists; otherwise it passes the flag to the
     * decoration and refreshes the wrapper so items are laid out again with it.
     */
    public void setDividerVisible(boolean show) {
        if (this.itemDecoration != null) {
            this.itemDecoration.setFullSpanIgnored(show);
            if (headerFooterAdapter != null) {
                headerFooterAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Ignored once a caller decoration has taken over; otherwise the stored value goes to the
     * decoration's setDividerWidth, and the wrapper is refreshed.
     */
    public void setHeaderHeight(int height) {
        if (this.decorationEnabled) {
            this.headerHeight = height;
            if (itemDecoration != null) {
                itemDecoration.setDividerWidth(this.headerHeight);
                if (headerFooterAdapter != null) {
                    headerFooterAdapter.notifyDataSetChanged();
                }
            }
        }
    }
    
    /**
     * Same pattern as setHeaderHeight, passing the value to the decoration's setDividerHeight.
     */
    public void setFooterHeight(int height) {
        if (this.decorationEnabled) {
            this.footerHeight = height;
            if (itemDecoration != null) {
                itemDecoration.setDividerHeight(this.footerHeight);
                if (headerFooterAdapter != null) {
                    headerFooterAdapter.notifyDataSetChanged();
                }
            }
        }
    }
    
    /**
     * Ignored once a caller decoration has taken over; otherwise the spacing becomes the
     * decoration's edge offset.
     */
    public void setDividerSpacing(int spacing) {
        if (this.decorationEnabled) {
            this.dividerSpacing = spacing;
            if (itemDecoration != null) {
                itemDecoration.setEdgeOffset(this.dividerSpacing);
                if (headerFooterAdapter != null) {
                    headerFooterAdapter.notifyDataSetChanged();
                }
            }
        }
    }
    
    /**
     * Registering the same viewType again replaces its holder class in the map. A live wrapper
     * gets the type at once, and later wrappers get it through setAdapter.
     */
    public void addItemType(int viewType, Class<? extends BaseViewHolder> viewHolderClass) {
        itemTypes.put(viewType, viewHolderClass);
        if (headerFooterAdapter != null) {
            headerFooterAdapter.registerViewHolderType(viewType, viewHolderClass);
        }
    }

    /**
     * Null models are ignored. With a positive viewType and a holder class, the model's
     * adapterItemType becomes the encoded negative type and is registered; otherwise the model
     * keeps the adapterItemType it had. The insert notice uses the wrapper's leading count minus
     * one as its position.
     */
    public void addModel(CYZSModel dataModel, int viewType, Class<? extends BaseViewHolder> viewHolderClass) {
        if (dataModel != null) {
            if (viewType > 0 && viewHolderClass != null) {
                dataModel.adapterItemType = encodeViewType(viewType);
                addItemType(dataModel.adapterItemType, viewHolderClass);
            }
            this.dataModels.add(dataModel);
            if (headerFooterAdapter != null) {
                int index = headerFooterAdapter.getLeadingCount() - 1;
                headerFooterAdapter.notifyItemInserted(index);
            }
        }
    }

    // Maps an item type to a negative view type.
    private int encodeViewType(int type) {
        // Positive inputs give -3 - type, so 1 maps to -4 and 10 to -13; negative inputs give
        // Integer.MIN_VALUE - type, so -1 maps to Integer.MIN_VALUE + 1. addModel passes only
        // positive types, so its results are -4 or below.
        return type < 0 ? Integer.MIN_VALUE - type : -3 - type;
    }

    /**
     * Returns early when there are neither models nor headers. The removal notice covers positions
     * 0 up to header count plus data count, read from the wrapper before the lists are emptied;
     * footer views stay.
     */
    public void clearModels() {
        if ((this.dataModels == null || this.dataModels.size() == 0) && (headerViews == null || headerViews.size() == 0)) {
            return;
        }
        if (headerFooterAdapter != null) {
            int headerCount = headerFooterAdapter.getHeaderViewCount();
            int dataCount = headerFooterAdapter.getDataCount();
            headerFooterAdapter.notifyItemRangeRemoved(0, headerCount + dataCount);
        }
        dataModels.clear();
        headerViews.clear();
    }
    
    public void addHeaderView(View view) {
        addHeaderView(view, false);
    }

    /**
     * A view already in the list is ignored. The new header is reported at position
     * headerViews.size() - 1, and the view scrolls there only when a wrapper exists and
     * isScrollToBottom is true.
     */
    public void addHeaderView(View view, boolean isScrollToBottom) {
        if (!headerViews.contains(view)) {
            headerViews.add(view);
            if (headerFooterAdapter != null) {
                int index = headerViews.size() - 1;
                headerFooterAdapter.notifyItemInserted(index);
                if (isScrollToBottom) {
                    scrollToPosition(index);
                }
            }
        }
    }

    public void addFooterView(View view) {
        addFooterView(view, false);
    }

    // Inserts the view before the last footer view, if there is one.
    public void insertFooterView(View view) {
        if (!footerViews.contains(view)) {
            // i counts the footers that follow the new one: 1 when it goes before an existing last
            // footer, 0 when it is the first footer. With 12 items and footers already present,
            // the notice goes to position 10.
            int i = 1;
            if (this.footerViews.size() == 0) {
                i = 0;
                this.footerViews.add(view);
            } else {
                this.footerViews.add(this.footerViews.size() - 1, view);
            }

            if (headerFooterAdapter != null) {
                int index = headerFooterAdapter.getItemCount() - 1 - i;
                headerFooterAdapter.notifyItemInserted(index);
            }
        }
    }
    
    /**
     * Duplicates are ignored; the new footer is reported at the wrapper's last position, itemCount
     * - 1.
     */
    public void addFooterView(View view, boolean isScrollToBottom) {
        if (!footerViews.contains(view)) {
            footerViews.add(view);
            if (headerFooterAdapter != null) {
                int index = headerFooterAdapter.getItemCount() - 1;
                headerFooterAdapter.notifyItemInserted(index);
                if (isScrollToBottom) {
                    scrollToPosition(index);
                }
            }
        }
    }
    
    /**
     * Returns false for a view that is not a footer. The adapter position is the footer's index
     * plus the wrapper's inner item count, leading count and footer data count, so index 1 with
     * 20, 3 and 0 gives 24. The notice goes out before the view leaves the list.
     */
    public boolean removeFooterView(View view) {
        int index = footerViews.indexOf(view);
        if (index == -1) {
            return false;
        } else {
            if (headerFooterAdapter != null) {
                index = index + (headerFooterAdapter.getInnerItemCount() + headerFooterAdapter.getLeadingCount() + headerFooterAdapter.getFooterDataCount());
                headerFooterAdapter.notifyItemRemoved(index);
            }
            return footerViews.remove(view);
        }
    }

    /**
     * Matches by reference, scanning the footer list from the start.
     */
    public boolean hasFooterView(View view) {
        boolean result = false;
        for (int i = 0; i < footerViews.size(); i++) {
            if (footerViews.get(i) == view) {
                result = true;
                break;
            }
        }
        return result;
    }
    
    /**
     * Both counts come from the wrapper, so they are 0 before an adapter is set.
     */
    public int getHeaderCount() {
        return headerFooterAdapter != null ? headerFooterAdapter.getLeadingCount() : 0;
    }

    public int getFooterCount() {
        return headerFooterAdapter != null ? headerFooterAdapter.getTrailingCount() : 0;
    }
}

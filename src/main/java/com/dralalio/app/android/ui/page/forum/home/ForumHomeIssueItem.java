/*
 * A card for one forum issue. The constructor inflates the chosen layout into the card itself.
 * setIssue then fills in the image, title, optional tab-name link, work count and up to four
 * player avatars, and installs click handlers that carry the card, the issue or the player.
 * showTabName is read only inside setIssue, so setShowTabName must come first to take effect. The
 * listener is package-visible for IssueTitleClickListener.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.forumhome.ForumHomeIssue;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSCardView;
import com.dralalio.app.android.widget.CYZSDraweeView;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;

public class ForumHomeIssueItem extends CYZSCardView {

    private TextView titleView;
    private TextView tabNameView;
    private TextView workCountView;
    private FitImageView imageView;
    private CYZSDraweeView firstPlayerAvatar;
    private CYZSDraweeView secondPlayerAvatar;
    private CYZSDraweeView thirdPlayerAvatar;
    private CYZSDraweeView fourthPlayerAvatar;

    ForumHomeIssue issue;
    private boolean showTabName;
    /**
     * The constructor always overwrites this default with its argument.
     */
    private int layoutId = R.layout.layout_forum_card;

    TabSelectCallback listener;

    public ForumHomeIssueItem(Context context, int layoutId) {
        super(context, null);
        // Turning clipping off lets child views draw beyond the card's bounds and padding.
        setClipChildren(false);
        setClipToPadding(false);
        this.layoutId = layoutId;
        initViews();
    }

    public void setListener(TabSelectCallback listener) {
        this.listener = listener;
    }

    public void setShowTabName(boolean showTabName) {
        this.showTabName = showTabName;
    }

    private void initViews() {
        // Inflating with this card as the root attaches the layout's views directly, so the
        // lookups below search the card itself.
        LayoutInflater.from(getContext()).inflate(layoutId, this);
        titleView = (TextView) findViewById(R.id.title);
        tabNameView = (TextView) findViewById(R.id.tabName);
        workCountView = (TextView) findViewById(R.id.workCount);
        imageView = (FitImageView) findViewById(R.id.image);
        firstPlayerAvatar = (CYZSDraweeView) findViewById(R.id.firstPlayerAvatar);
        secondPlayerAvatar = (CYZSDraweeView) findViewById(R.id.secondPlayerAvatar);
        thirdPlayerAvatar = (CYZSDraweeView) findViewById(R.id.thirdPlayerAvatar);
        fourthPlayerAvatar = (CYZSDraweeView) findViewById(R.id.fourthPlayerAvatar);
        tabNameView.setOnClickListener(new IssueTitleClickListener(this));
    }

    /**
     * A null issue is ignored and the card keeps whatever it showed before. Otherwise the card's
     * click handler is replaced on every call.
     */
    public void setIssue(ForumHomeIssue issue) {
        if (issue == null) {
            return;
        }
        this.issue = issue;
        setOnClickListener(new IssueClickListener(this, issue));
        if (issue.image != null) {
            imageView.setVisibility(View.VISIBLE);
            // Only the wrap layout sizes the image, passing the screen width minus 10dp along with
            // the image's own width and height. For example, at density 3 that is 1080 − 30 = 1050
            // px.
            if (layoutId == R.layout.layout_forum_card_wrap) {
                imageView.setWidthFromRatio(AppContext.getScreenWidth() - ScreenUtils.dpToPx(10.0F), issue.image.width, issue.image.height);
            }
            ImageLoadUtils.loadImageHolder(issue.image.image, imageView, 600, R.drawable.img_default_large);
        } else {
            imageView.setVisibility(View.GONE);
        }
        titleView.setText(issue.issueTitle);
        // The tab name is hidden when the flag is off or the name is empty. Otherwise it gets " >"
        // appended, so "Style" shows as "Style >".
        if (!showTabName || TextUtils.isEmpty(issue.tabName)) {
            tabNameView.setVisibility(GONE);
        } else {
            tabNameView.setVisibility(VISIBLE);
            tabNameView.setText(issue.tabName + " >");
        }
        workCountView.setText(String.valueOf(issue.workCount));
        bindPlayers(issue);
    }

    /**
     * A null player list leaves the avatars exactly as a previous issue left them. A non-null list
     * first hides all four, then binds at most five entries. Index 4 has no slot in bindPlayer, so
     * seven players show four avatars.
     */
    private void bindPlayers(ForumHomeIssue issue) {
        if (issue.players == null) {
            return;
        }
        firstPlayerAvatar.setVisibility(View.GONE);
        secondPlayerAvatar.setVisibility(View.GONE);
        thirdPlayerAvatar.setVisibility(View.GONE);
        fourthPlayerAvatar.setVisibility(View.GONE);
        if (issue.players.isEmpty()) {
            return;
        }

        int iconCount = issue.players.size();
        if (iconCount > 5) {
            iconCount = 5;
        }
        for (int i = 0; i < iconCount; i++) {
            bindPlayer(i, issue.players.get(i));
        }

    }

    /**
     * Positions 0 to 3 map to the four avatar slots, and any other index leaves avatar null and is
     * skipped. An empty avatar URL clears the controller, so a reused card does not keep an
     * earlier player's picture.
     */
    private void bindPlayer(int index, ForumHomeIssue.Player player) {
        CYZSDraweeView avatar = null;
        switch (index) {
            case 0:
                avatar = firstPlayerAvatar;
                break;

            case 1:
                avatar = secondPlayerAvatar;
                break;

            case 2:
                avatar = thirdPlayerAvatar;
                break;

            case 3:
                avatar = fourthPlayerAvatar;
                break;
        }
        if (avatar != null) {
            avatar.setVisibility(View.VISIBLE);
            avatar.setOnClickListener(new PlayerClickListener(this, player));
            if (!TextUtils.isEmpty(player.avatar)) {
                ImageLoadUtils.loadImageHolder(player.avatar, avatar, 100, R.drawable.avatar_default);
            } else {
                avatar.setController((com.facebook.drawee.interfaces.DraweeController) null);
            }
        }
    }
}

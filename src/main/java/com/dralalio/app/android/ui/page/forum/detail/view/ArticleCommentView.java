/*
 * A bottom comment bar for an article page. It inflates its layout into itself and keeps
 * references to a like area, two icons, an edit area and a count badge. Each tap goes through one
 * of the debounced click classes in this package to the single CommentActionListener given to
 * setListener, and taps made before a listener is set are dropped. The listener field and the two
 * icons are package-visible so those classes can read them. The setters only change the badge
 * text, the like drawable and the visibility of the two areas.
 */
package com.dralalio.app.android.ui.page.forum.detail.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.RatioTextView;

public class ArticleCommentView extends LinearLayout{

    CommentActionListener listener;
    ImageView firstIcon,secondIcon;

    private FrameLayout editContainer;
    private View likeContainer;
    private RatioTextView commentCountView;
    private TextView commentTextView;

    public ArticleCommentView(Context context) {
        super(context);
        initViews();
    }

    public ArticleCommentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews(){
        // The view is inflated without being attached and then added with explicit params, so it
        // always fills the width and wraps its height whatever the layout's root declares.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_article_comment,this,false);
        addView(view,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        editContainer = (FrameLayout) view.findViewById(R.id.edit_container);
        likeContainer = view.findViewById(R.id.like_container);
        firstIcon = (ImageView) view.findViewById(R.id.first_icon);
        ImageView editIcon = (ImageView) view.findViewById(R.id.edit_icon);
        secondIcon = (ImageView) view.findViewById(R.id.second_icon);
        commentCountView = (RatioTextView) view.findViewById(R.id.commentCount);
        commentCountView.setRatio(1f,1f);
        commentTextView = (TextView) view.findViewById(R.id.edit_text);

        likeContainer.setOnClickListener(new CommentEditClickListener(this));
        firstIcon.setOnClickListener(new CommentFirstIconClickListener(this));
        secondIcon.setOnClickListener(new CommentSecondIconClickListener(this));
        editContainer.setOnClickListener(new CommentButtonClickListener(this));
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    /**
     * Zero hides the badge but keeps its space. Any other count up to 99, negatives included, is
     * shown as digits. Anything larger shows the comment_max string, so 150 shows that string
     * rather than "150".
     */
    public void setCommentCount(int count){
        if (getContext() == null){
            return;
        }
        if (count == 0){
            commentCountView.setVisibility(View.INVISIBLE);
        }else {
            if (count <= 99){
                commentCountView.setVisibility(View.VISIBLE);
                commentCountView.setText(String.valueOf(count));
            }else {
                commentCountView.setVisibility(View.VISIBLE);
                commentCountView.setText(getContext().getString(R.string.comment_max));
            }
        }
    }

    public void setLikeIcon(boolean isLike){
        if (getContext() == null){
            return ;
        }
        firstIcon.setImageResource(isLike ? R.drawable.post_detail_liked :R.drawable.post_detail_like);
    }

    /**
     * INVISIBLE rather than GONE keeps the area's space, so the other items in the bar do not
     * shift; setEditVisible below does the same.
     */
    public void setLikeVisible(boolean visible){
        if (visible){
            likeContainer.setVisibility(VISIBLE);
        }else {
            likeContainer.setVisibility(INVISIBLE);
        }
    }

    public void setEditVisible(boolean visible){
        if (visible){
            editContainer.setVisibility(View.VISIBLE);
        }else {
            editContainer.setVisibility(View.INVISIBLE);
        }
    }
}

/*
 * Shows a refund dialog where the user picks one of three reasons from a single-choice tag row and
 * can type extra text. Pressing the refund button hands the reason code and the text to the
 * registered listener, then closes the dialog. ButterKnife binds the views in onCreateView, and
 * setUiBeforShow fills the tag row using those bound fields. mSelectType holds the current reason
 * code and starts at 1, which matches the tag preselected at position 0.
 */
package com.wb.wobang.ui.dialog;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.wb.wobang.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class RefundDialog extends BaseDialog<RefundDialog> {
    @BindView(R.id.btn_refund)
    BLTextView btn;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.et_content)
    BLEditText et;

    @BindView(R.id.tag_dialog_refund)
    TagFlowLayout tagFlowLayout;
    /**
     * Reason code sent to the listener: the selected tag position plus one, so 1 to 3.
     */
    private int mSelectType = 1;

    public RefundDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.refund_dialog_layout, null);
        // Binding fills btn, et and tagFlowLayout; setUiBeforShow reads tagFlowLayout, so it needs
        // this bind to have run first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // The code sent is computed from the position, not from TAG.type, so these types only line
        // up with the sent codes while the list keeps this order.
        List<TAG> tagList = new ArrayList<>(3);
        tagList.add(new TAG(1, "不想要了"));
        tagList.add(new TAG(2, "教练原因"));
        tagList.add(new TAG(3, "其它原因"));
        TagAdapter<TAG> tagAdapter = new TagAdapter<TAG>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, TAG o) {
                // The label is read from tagList by position; the passed item o holds the same
                // entry.
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_flowlayout_tv, null);
                textView.setText(tagList.get(position).getName());
                return textView;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        // Preselecting position 0 keeps the UI in step with the default mSelectType of 1.
        tagAdapter.setSelectedList(0);
        // Single selection: the set holds one position, or none when the selected tag is tapped
        // again; then that tag is selected again, so a reason always stays chosen.
        tagFlowLayout.setMaxSelectCount(1);
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.isEmpty()) {
                    // Worked case: with mSelectType 2, position 1 is selected again and the code
                    // stays 2.
                    tagAdapter.setSelectedList(mSelectType - 1);
                    return;
                }
                Integer[] positions = selectPosSet.toArray(new Integer[0]);
                // With one allowed selection, the set holds a single position; position 2 gives
                // code 3.
                mSelectType = positions[0] + 1;
                Log.i("lhq", "hs : " + mSelectType);
            }
        });
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout flowLayout) {
                return false;
            }
        });
    }

    /**
     * One handler serves both views and tells them apart by id.
     */
    @OnClick({R.id.iv_cancel, R.id.btn_refund})
    public void onCick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.btn_refund:
                if (onActionListener != null) {
                    // The text is passed as typed and may be empty; with no listener set, the
                    // button only closes the dialog.
                    onActionListener.refund(mSelectType,et.getText().toString());
                }

                dismiss();
                break;
        }
    }

    /**
     * Optional; set through setOnActionListener before the user taps refund.
     */
    private OnActionListener onActionListener;

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public interface OnActionListener {
        void refund(int type ,String content);
    }

    /**
     * Pairs a reason code with its label; the adapter here reads only the label.
     */
    private static class TAG {
        private int type;
        private String name;

        public TAG(int type, String name) {
            this.type = type;
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

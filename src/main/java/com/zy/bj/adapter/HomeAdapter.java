/*
 * Binds each saved note in the home list to one of six row layouts chosen by the row's view type,
 * 0 to 5, and fills only the fields that type uses. Every row shows the note's time and has a more
 * button that passes the note to the optional OnMoreClickListener. Checklist rows nest a
 * QdAdapter, link rows can open WebActivity, and the copy buttons in link and account rows all go
 * through copyToClipboard. Listeners are set again on each bind, so a reused row never keeps the
 * handlers of the note it showed before.
 */
package com.zy.bj.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zy.bj.R;
import com.zy.bj.bean.NoteListBean;
import com.zy.bj.page.WebActivity;

import java.util.List;

import app.core.NoteImageStore;
import app.core.ViewUtils;

public class HomeAdapter extends BaseMultiItemQuickAdapter<NoteListBean, BaseViewHolder> {
    public final Activity activity;
    public OnMoreClickListener moreClickListener;

    /**
     * data may be null. activity is kept for four uses: starting WebActivity, reaching the
     * clipboard service, showing toasts, and giving the nested checklist its layout manager.
     */
    public HomeAdapter(@Nullable List<NoteListBean> data, Activity activity) {
        super(data);
        this.activity = activity;

        // Each view type from 0 to 5 gets its own layout, so the view ids looked up in convert
        // must exist in the layout registered for that type.
        addItemType(0, R.layout.item_home0);
        addItemType(1, R.layout.item_home1);
        addItemType(2, R.layout.item_home2);
        addItemType(3, R.layout.item_home3);
        addItemType(4, R.layout.item_home4);
        addItemType(5, R.layout.item_home5);
    }

    @Override
    public void convert(BaseViewHolder helper, NoteListBean item) {
        TextView tvTime = helper.getView(R.id.tvTime);
        LinearLayout llMore = helper.getView(R.id.llMore);

        tvTime.setText(item.time);
        // The listener is read when the click happens, not when the row is bound, so a listener
        // set after binding still gets clicks; with none set the tap does nothing.
        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreClickListener != null) {
                    moreClickListener.onMoreClick(item);
                }
            }
        });

        switch (helper.getItemViewType()) {
            case 0:
                TextView tvTitle = helper.getView(R.id.tvTitle);
                TextView tvContent = helper.getView(R.id.tvContent);
                tvTitle.setText(item.title);
                List<NoteListBean.NoteBean> noteBeanList = item.noteBeanList;
                // Shows the first sub-note whose type is 1 to 5; type 2 shows its text parsed as
                // HTML. If the list is null or empty, or no entry has a known type, tvContent is
                // left empty, so a reused row shows nothing of its previous note.
                tvContent.setText("");
                if (noteBeanList != null && noteBeanList.size() > 0) {
                    for (int i = 0; i < noteBeanList.size(); i++) {
                        NoteListBean.NoteBean noteBean = noteBeanList.get(i);
                        if (noteBean.type == 2) {
                            tvContent.setText(Html.fromHtml(noteBean.txtContent));
                            break;
                        } else if (noteBean.type == 1) {
                            tvContent.setText("闹钟");
                            break;
                        } else if (noteBean.type == 3) {
                            tvContent.setText("图片");
                            break;
                        } else if (noteBean.type == 4) {
                            tvContent.setText("录音");
                            break;
                        } else if (noteBean.type == 5) {
                            tvContent.setText("附件");
                            break;
                        }
                    }
                }
                break;
            case 1:
                ImageView ivbg = helper.getView(R.id.ivbg);
                // The image is decoded from the note's path on every bind of this row, including
                // each time a recycled row comes back on screen.
                ivbg.setImageBitmap(NoteImageStore.decodeFile(item.path));
                break;
            case 2:
                TextView tvTitle1 = helper.getView(R.id.tvTitle);
                RecyclerView rvlist = helper.getView(R.id.rvlist);
                tvTitle1.setText(item.title);
                // A new layout manager and a new QdAdapter are made on every bind, so a recycled
                // row never shows another note's checklist. The noteId lets QdAdapter write tick
                // changes back to the saved note with that id.
                rvlist.setLayoutManager(new LinearLayoutManager(activity));
                rvlist.setAdapter(new QdAdapter(R.layout.item_qd, item.noteId, item.list, activity));
                break;
            case 3:
                TextView tvUrlTitle = helper.getView(R.id.tvUrlTitle);
                TextView tvUrl = helper.getView(R.id.tvUrl);
                TextView tvCopy = helper.getView(R.id.tvCopy);
                TextView tvGo = helper.getView(R.id.tvGo);
                tvUrlTitle.setText(item.urlTitle);
                tvUrl.setText(item.url);
                tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the bare address, not the title, and shows the confirmation
                        // toast.
                        copyToClipboard(item.url);
                    }
                });

                tvGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // WebActivity receives the link's title and address under the extras
                        // "title" and "url".
                        Intent intent = new Intent(activity, WebActivity.class);
                        intent.putExtra("title", item.urlTitle);
                        intent.putExtra("url", item.url);
                        activity.startActivity(intent);
                    }
                });
                break;
            case 4:
                LinearLayout llBmore = helper.getView(R.id.llBmore);

                RelativeLayout rL = helper.getView(R.id.rL);

                // The more area is set visible on every bind, so a card row shows it whatever
                // state its reused view was in.
                llBmore.setVisibility(View.VISIBLE);
                TextView tvName = helper.getView(R.id.tvName);
                TextView tvBankType = helper.getView(R.id.tvBankType);
                TextView tvNum = helper.getView(R.id.tvNum);
                TextView tvUserName = helper.getView(R.id.tvUserName);
                TextView tvBankKhh = helper.getView(R.id.tvBankKhh);

                tvNum.setText(item.bankNum);
                tvName.setText(item.bankName);
                tvBankKhh.setText(item.bankKhh);
                tvBankType.setText(item.bankType);
                tvUserName.setText(item.uaerName);

                int bankColor = item.bankColor;
                // bankColor holds an ARGB color, and 0 means none. In that case rL gets the
                // layout's own card background back; otherwise it gets rounded corners of radius
                // 10.
                if (bankColor != 0) {
                    ViewUtils.applyRoundedBackground(rL, bankColor, 10.0F, 0.0F, 0);
                } else {
                    rL.setBackgroundResource(R.color.screen_bank_card);
                }

                break;
            // Account rows show a title, a name and a password, and each of the last two has its
            // own copy button.
            case 5:

                TextView tvTitle5 = helper.getView(R.id.tvTitle);
                TextView tvName5 = helper.getView(R.id.tvName);
                TextView tvPass5 = helper.getView(R.id.tvPass);
                TextView tvCopy5 = helper.getView(R.id.tvCopy);
                TextView tvCopy1 = helper.getView(R.id.tvCopy1);
                tvTitle5.setText(item.yhTitle);
                tvName5.setText(item.yhName);
                tvPass5.setText(item.yhPass);

                // Both copy buttons share copyToClipboard, so each tap replaces the clipboard
                // contents and shows the same toast.
                tvCopy5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        copyToClipboard(item.yhName);
                    }
                });
                tvCopy1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        copyToClipboard(item.yhPass);
                    }
                });

                break;
        }


    }

    /**
     * Replaces the system clipboard's primary clip with a plain-text clip labelled "label", then
     * confirms with a short toast on the activity.
     */
    public final void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(activity, "复制成功!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Callback for the more button of any row; it receives the note that row shows.
     */
    public interface OnMoreClickListener {
        void onMoreClick(NoteListBean item);
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one, and passing null turns
     * the more buttons off.
     */
    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.moreClickListener = listener;
    }
}

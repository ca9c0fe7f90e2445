/*
 * Feedback screen: the submit button requires the first field to be non-empty, joins both fields
 * and passes the text to FeedbackSender.
 */
package com.zy.bj.page;

import android.text.TextUtils;
import android.widget.Toast;

import com.zy.bj.base.BasicBaseActivity;
import com.zy.bj.databinding.ActivityFkBinding;

import support.FeedbackSender;

public class FkActivity extends BasicBaseActivity<ActivityFkBinding> {
    @Override
    public void setListener() {
        viewBinding.ivL.setOnClickListener(view -> {
            finish();
        });
        viewBinding.tvB.setOnClickListener(view -> {
            // An empty first field shows a prompt and stops; the second field may be empty.
            if(TextUtils.isEmpty(viewBinding.et1.getText())){
                Toast.makeText(FkActivity.this,"请输入您的意见或建议",Toast.LENGTH_SHORT).show();
                return;
            }
            // The two fields are joined with no separator, for example "abc" and "123" become
            // "abc123".
            StringBuffer buffer = new StringBuffer();
            buffer.append(viewBinding.et1.getText().toString());
            buffer.append(viewBinding.et2.getText().toString());
            submitFeedback(buffer.toString());
        });
    }

    @Override
    public void initData() {
    }

    /**
     * The screen stays open after sending, with no toast.
     */
    public void submitFeedback(String content) {
        FeedbackSender.send(content);
    }
}

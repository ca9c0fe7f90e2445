/* Stand-in: the feedback service (no feedback server here): appends the text to feedback.txt in the app's files folder. */
package support;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class FeedbackSender {
    public static void send(String text) {
        File file = new File(sdk.AppManager.getContext().getFilesDir(), "feedback.txt");
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write((text + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("FeedbackSender", "feedback not kept", e);
        }
    }
}

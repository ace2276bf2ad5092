/*
 * Builds a white vertical screen in code: the "title" argument as text above the bitmap decoded
 * from the path of the "image_uri" argument, which carries the "name" argument as its content
 * description.
 */
package app.bitmap;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The screen a bug report's image attachment opens in: the report's title over the image
 * ("image_uri"), named by the attachment's "name".
 */
public class AnnotationFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        Bundle arguments = requireArguments();
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        TextView title = new TextView(requireContext());
        title.setText(arguments.getString("title"));
        root.addView(title);
        ImageView image = new ImageView(requireContext());
        Uri file = arguments.getParcelable("image_uri");
        // decodeFile returns null for a file it cannot decode, which leaves the image view empty.
        image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        image.setContentDescription(arguments.getString("name"));
        // A height of 0 with weight 1 gives the image all the vertical space left under the title.
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }
}

package sh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

/**
 * The screen a bug report's video attachment plays in: the file at "video.uri" (a path), with
 * the platform's playback controls.
 */
public class VideoPlayerFragment extends Fragment {
    public VideoView videoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        videoView = new VideoView(requireContext());
        videoView.setBackgroundColor(0xFF000000);
        videoView.setMediaController(new MediaController(requireContext()));
        videoView.setVideoPath(requireArguments().getString("video.uri"));
        videoView.start();
        return videoView;
    }

    @Override
    public void onDestroyView() {
        videoView.stopPlayback();
        super.onDestroyView();
    }
}

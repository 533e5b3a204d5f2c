package info.androidhive.barcode;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.barcode.Barcode;

import java.util.List;

/**
 * Stand-in for the androidhive camera barcode reader fragment (info.androidhive.barcode), which no
 * registry serves. It opens no camera: the host hands it each detected Barcode through
 * onBarcodeDetected, which reaches the listener as a camera detection would, unless scanning is
 * paused.
 */
public class BarcodeReader extends Fragment {

    public interface BarcodeReaderListener {
        void onScanned(Barcode barcode);

        void onScannedMultiple(List<Barcode> barcodes);

        void onBitmapScanned(SparseArray<Barcode> sparseArray);

        void onScanError(String errorMessage);

        void onCameraPermissionDenied();
    }

    private BarcodeReaderListener listener;
    private boolean paused;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void setListener(BarcodeReaderListener listener) {
        this.listener = listener;
    }

    public void pauseScanning() {
        paused = true;
    }

    public void resumeScanning() {
        paused = false;
    }

    public void onBarcodeDetected(Barcode barcode) {
        if (!paused && listener != null) {
            listener.onScanned(barcode);
        }
    }
}

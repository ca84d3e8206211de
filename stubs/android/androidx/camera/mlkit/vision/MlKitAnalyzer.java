// Stand-in for AndroidX's androidx.camera:camera-mlkit-vision (MlKitAnalyzer), which the registry doesn't serve:
// an image analyzer that hands each camera frame to the given ML Kit detectors and passes their results on.
package androidx.camera.mlkit.vision;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.media.Image;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.core.util.Consumer;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.interfaces.Detector;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/** Runs every detector on each frame; once all have answered, the frame is closed and the consumer gets a Result. */
public class MlKitAnalyzer implements ImageAnalysis.Analyzer {

    private final List<Detector<?>> mDetectors;
    private final int mTargetCoordinateSystem;
    private final Executor mExecutor;
    private final Consumer<Result> mConsumer;
    private Matrix mTransform = new Matrix();

    public MlKitAnalyzer(@NonNull List<Detector<?>> detectors, int targetCoordinateSystem,
                         @NonNull Executor executor, @NonNull Consumer<Result> consumer) {
        mDetectors = new ArrayList<>(detectors);
        mTargetCoordinateSystem = targetCoordinateSystem;
        mExecutor = executor;
        mConsumer = consumer;
    }

    @Override
    @SuppressLint("UnsafeOptInUsageError")
    public final void analyze(@NonNull ImageProxy imageProxy) {
        Image image = imageProxy.getImage();
        if (image == null) {
            imageProxy.close();
            return;
        }
        int rotation = imageProxy.getImageInfo().getRotationDegrees();
        detect(0, image, rotation, new HashMap<>(), imageProxy);
    }

    // The detectors run one after another on the same frame, which stays open until the last has answered.
    // A detector that fails on the frame gives no value for it.
    private void detect(int index, Image image, int rotation, Map<Detector<?>, Object> values,
                        ImageProxy imageProxy) {
        if (index == mDetectors.size()) {
            imageProxy.close();
            Result result = new Result(values);
            mExecutor.execute(() -> mConsumer.accept(result));
            return;
        }
        Detector<?> detector = mDetectors.get(index);
        Task<?> task;
        try {
            task = detector.process(image, rotation, mTransform);
        } catch (RuntimeException e) {
            detect(index + 1, image, rotation, values, imageProxy);
            return;
        }
        task.addOnCompleteListener(mExecutor, done -> {
            if (done.isSuccessful()) {
                values.put(detector, done.getResult());
            }
            detect(index + 1, image, rotation, values, imageProxy);
        });
    }

    @Override
    public final int getTargetCoordinateSystem() {
        return mTargetCoordinateSystem;
    }

    @Override
    public final void updateTransform(@Nullable Matrix matrix) {
        mTransform = matrix == null ? new Matrix() : new Matrix(matrix);
    }

    /** What the detectors gave for one frame, by detector. */
    public static final class Result {
        private final Map<Detector<?>, Object> mValues;
        public Result(@NonNull Map<Detector<?>, Object> values) {
            mValues = values;
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public <T> T getValue(@NonNull Detector<T> detector) {
            return (T) mValues.get(detector);
        }
    }
}

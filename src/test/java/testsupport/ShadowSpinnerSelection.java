package testsupport;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's Spinner.setSelection(int) as a device gives it: Robolectric's ShadowAbsSpinner tells the
 * OnItemSelectedListener after every setSelection(int), even of the position already selected; a
 * device (AdapterView.checkSelectionChanged) tells it only when the selection changes. So here a
 * change is still told at once, as Robolectric does, and the already-selected position is not.
 */
@Implements(AbsSpinner.class)
public class ShadowSpinnerSelection extends ShadowAbsSpinner {

    @RealObject
    private AbsSpinner spinner;

    @Implementation
    @Override
    protected void setSelection(int position) {
        boolean changed = position != spinner.getSelectedItemPosition();
        reflector(AbsSpinnerReflector.class, spinner).setSelection(position);
        if (changed) {
            super.setSelection(position);
        }
    }

    @ForType(AbsSpinner.class)
    private interface AbsSpinnerReflector {
        @Direct
        void setSelection(int position);
    }
}

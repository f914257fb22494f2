/*
 * Lets the user drag a view with one finger inside EditActivity's draggable image area.
 * ACTION_DOWN stores the offset between the finger and the view's corner. Each ACTION_MOVE then
 * places the view at the finger minus that offset, skipping any move that would reach or pass an
 * edge of the area.
 */
package evnobex.themecreator.Editimage;

import evnobex.themecreator.Editimage.activities.EditActivity;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ButtonMultiTouchListener implements View.OnTouchListener {

    /**
     * Offset from the view's top-left corner to the touch point, in screen coordinates. It is set
     * on ACTION_DOWN and reused by every following move, so the view does not jump under the
     * finger.
     */
    private float dx =0, dy = 0;
    private float mPrevX;
    private float mPrevY;

    EditActivity mainActivity;

    public ButtonMultiTouchListener(EditActivity mainActivity)
    {
        this.mainActivity =mainActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int action = event.getAction();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The bounds come from the draggable layout's size, not the screen, and are read again on
        // every event.
        int deviceHeight = mainActivity.getLayDraggableImageView().getHeight();
        int deviceWidth = mainActivity.getLayDraggableImageView().getWidth();
        int moveToLeftPosition;
        int moveToTopPosition;
        switch (action)
        {
            case MotionEvent.ACTION_MOVE:
                // Example: a view at x=100 touched at raw x=150 gives dx=50. Dragging to raw x=220
                // gives newX=170, which is accepted only if 0 < 170 < area width minus view width.
                float newX = (event.getRawX() - dx);
                float newY = (event.getRawY() - dy);
                // only move while the view stays inside the draggable area
                if ((newX <= 0 || newX >= deviceWidth - v.getWidth())||(newY <= 0 || newY >= deviceHeight - v.getHeight()))
                {
                } else {
                    v.setX(newX);
                    v.setY(newY);

                    // Rebuilds RelativeLayout params that keep the existing left and top margins
                    // and set the right and bottom margins to zero.
                    final ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(v.getLayoutParams());
                    moveToLeftPosition = marginParams.leftMargin;
                    moveToTopPosition = marginParams.topMargin;
                    marginParams.setMargins(moveToLeftPosition, moveToTopPosition, 0, 0);
                    final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginParams);

                    v.setLayoutParams(layoutParams);
                }
                break;
            case MotionEvent.ACTION_DOWN:

                dx = event.getRawX() - v.getX();
                dy = event.getRawY() - v.getY();
                mPrevX = event.getX();
                mPrevY = event.getY();
                break;
        }


        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after this listener.
        return false;
    }
}

/*
 * Lays out a RecyclerView of three 10-pixel blank items decorated with SpacerDecoration(1, 2, 3),
 * then reads each child's decoration insets back from the LinearLayoutManager. The expected string
 * shows the argument roles: 1 goes to the left and right of every item, 2 to the top of every
 * item, and 3 only below the last item. Measuring and laying out by hand replaces a window pass,
 * so the test needs no activity.
 */
package de.cyrazo.homecontrol.ui.view.recyclerview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpacerDecorationTest {

    @Test
    public void spacesSidesAndTopsOfAllItemsAndTheBottomOfTheLast() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        LinearLayoutManager layout = new LinearLayoutManager(context);
        list.setLayoutManager(layout);
        // Each item is a blank view with a fixed height of 10 px, and binding does nothing; only
        // the item count and the positions matter to the decoration.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = new View(context);
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Three items of 10 px plus 2 px top each, and 3 px under the last, take 39 px,
                // well inside the 500 px height, so all three are laid out as children.
                return 3;
            }
        });
        list.addItemDecoration(new SpacerDecoration(1, 2, 3));
        // Without an explicit measure and layout the list would have no children and the loop
        // below would record nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 500);

        List<String> offsets = new ArrayList<>();
        // At scroll position 0 a vertical LinearLayoutManager lays children out top to bottom, so
        // child index matches adapter position.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            offsets.add(layout.getLeftDecorationWidth(item) + " " + layout.getTopDecorationHeight(item) + " "
                    + layout.getRightDecorationWidth(item) + " " + layout.getBottomDecorationHeight(item));
        }
        // Each entry reads "left top right bottom"; only the third item, the last adapter
        // position, gets the bottom 3.
        assertEquals("[1 2 1 0, 1 2 1 0, 1 2 1 3]", offsets.toString());
    }
}

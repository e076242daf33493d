/*
 * Binds four variables to the IT declaration screen and keeps an included empty-state layout in
 * step: an activity, a Boolean flag, a title and a subtitle. Each setter stores its value, sets a
 * dirty bit under the object lock, reports the property change and asks for a rebind.
 * executeBindings later copies and clears the bits, then updates only the views whose bits are
 * set. A tap on the action text calls back into whatever activity is set at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.hrms.ixnodor.payroll.view.ITDeclarationActivity;
import callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.hrms.ixnodor.R;

public class ITDeclarationBinding2 extends ITDeclarationBinding implements ClickHandler.Listener {
   /**
    * Ten binding slots: slot 5 holds the included layout_empty_state binding, slots 6 to 9 hold
    * the views listed by ID below, and the remaining slots hold views that mapBindings finds by
    * tag.
    */
   private static final ViewDataBinding.IncludedLayouts includes;
   private static final SparseIntArray viewsWithIds;
   private final TextView primaryTextView;
   private final TextView secondaryTextView;
   private final TextView actionTextView;
   private final View.OnClickListener clickListener;
   // Bits: 2 primaryText, 4 activity, 8 declarationWindow, 16 secondaryText, 32 all
   private long dirtyFlags;

   static {
      ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(10);
      includes = layouts;
      layouts.setIncludes(0, new String[]{"layout_empty_state"}, new int[]{5}, new int[]{R.layout.layout_empty_state});
      SparseIntArray ids = new SparseIntArray();
      viewsWithIds = ids;
      ids.put(R.id.slidingUpLayoutITDeclaration, 6);
      ids.put(R.id.cardViewDeclarationWindow, 7);
      ids.put(R.id.dragView, 8);
      ids.put(R.id.recyclerViewMasterTaxGroup, 9);
   }

   public ITDeclarationBinding2(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the view tree once and fills a ten-element array using includes and
      // viewsWithIds. The private constructor then picks each slot by index, so those indices must
      // match the static block.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
   }

   private ITDeclarationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1, (CardView)bindings[7], (LinearLayout)bindings[8], (LinearLayout)bindings[0], (EmptyStateBinding2)bindings[5], (RecyclerView)bindings[9], (SlidingUpPanelLayout)bindings[6], (TextView)bindings[1]);
      // Every bit is set first; invalidateAll at the end of the constructor then replaces this
      // with the single full-refresh bit.
      this.dirtyFlags = -1L;
      this.containerBottom.setTag((Object)null);
      // Links the included header binding to this one as its container.
      this.setContainedBinding(this.header);
      this.primaryTextView = (TextView)bindings[2];
      this.primaryTextView.setTag((Object)null);
      this.secondaryTextView = (TextView)bindings[3];
      this.secondaryTextView.setTag((Object)null);
      this.actionTextView = (TextView)bindings[4];
      this.actionTextView.setTag((Object)null);
      this.footerText.setTag((Object)null);
      this.setRootTag(root);
      // A single listener is shared; the 1 is the source id handed to _internalCallbackOnClick,
      // which ignores it.
      this.clickListener = new ClickHandler(this, 1);
      this.invalidateAll();
   }

   @Override
   public void setActivity(ITDeclarationActivity activity) {
      this.activity = activity;
      synchronized(this) {
         // Bit 4 is in none of the masks executeBindings tests. No view needs updating for it,
         // because the click callback reads the activity field at tap time.
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(35);
      super.requestRebind();
   }

   @Override
   public void setFlag(Boolean declarationWindow) {
      this.flag = declarationWindow;
      synchronized(this) {
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(45);
      super.requestRebind();
   }

   @Override
   public void setTitle(String primaryText) {
      this.title = primaryText;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(107);
      super.requestRebind();
   }

   @Override
   public void setSubtitle(String secondaryText) {
      this.subtitle = secondaryText;
      synchronized(this) {
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(108);
      super.requestRebind();
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View view) {
      // Read into a local once; if no activity has been set, the tap does nothing.
      ITDeclarationActivity activity = this.activity;
      if (activity != null) {
         activity.openDeclSubmViewLogs();
      }
   }

   @Override
   protected void executeBindings() {
      long dirty;
      synchronized(this) {
         // Copying and clearing under the lock means a setter running during this pass sets fresh
         // bits for the next pass instead of having them wiped.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String primary = this.title;
      Boolean declaration = this.flag;
      String secondary = this.subtitle;
      // 0x28 is the flag bit 8 plus the full-refresh bit 32. Example: after setFlag(true) the
      // dirty value is 8, and 8 & 0x28 is 8, so the footer shows "Declaration window". The title,
      // subtitle and click masks (0x22, 0x30, 0x20) all give 0, so those views stay untouched.
      long declarationDirty = dirty & 0x28L;
      String windowText;
      if (declarationDirty != 0L) {
         // safeUnbox turns a null flag into false, so an unset flag shows "Submission window".
         boolean isDeclaration = ViewDataBinding.safeUnbox(declaration);
         if (declarationDirty != 0L) {
            dirty |= isDeclaration ? 128L : 64L;
         }

         windowText = isDeclaration ? "Declaration window" : "Submission window";
      } else {
         windowText = null;
      }

      long secondaryDirty = 0x30L & dirty;
      if ((0x22L & dirty) != 0L) {
         TextViewBindingAdapter.setText(this.primaryTextView, primary);
      }

      if (secondaryDirty != 0L) {
         TextViewBindingAdapter.setText(this.secondaryTextView, secondary);
      }

      // This runs only on a full refresh (bit 32), as set in the constructor or by invalidateAll,
      // so the listener is not reattached on each setter call.
      if ((0x20L & dirty) != 0L) {
         this.actionTextView.setOnClickListener(this.clickListener);
      }

      if ((dirty & 0x28L) != 0L) {
         TextViewBindingAdapter.setText(this.footerText, windowText);
      }

      // Runs the included layout's own pending bindings on every pass, whichever bits were set
      // here.
      ViewDataBinding.executeBindingsOn(this.header);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the included header counts too, even when this binding has none of its
      // own.
      return this.header.hasPendingBindings();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Overwrites rather than ORs, but bit 32 is in every mask executeBindings tests, so every
         // view here is refreshed.
         this.dirtyFlags = 32L;
      }

      this.header.invalidateAll();
      this.requestRebind();
   }

    // Dispatches by the variable ids the setters report in notifyPropertyChanged.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            setActivity((ITDeclarationActivity) variable);
        }
        else if (45 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (107 == variableId) {
            setTitle((String) variable);
        }
        else if (108 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}

package androidx.databinding;

/**
 * The app's binding component, as data binding declares it for each app: every binding adapter of
 * the tree is a static function (payments' base/databinding/BindingAdapters), so it asks for no
 * adapter instances and has no members.
 */
public interface DataBindingComponent {
}

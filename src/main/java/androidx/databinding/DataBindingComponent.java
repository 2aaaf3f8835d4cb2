package androidx.databinding;

/**
 * The component the data binding compiler writes for an app, with a getter per class of instance
 * binding adapters. The home bindings use static adapters only, so it has no members.
 */
public interface DataBindingComponent {
}

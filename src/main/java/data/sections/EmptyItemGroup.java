/*
 * Item group whose name and item list both start out null.
 */
package data.sections;

public class EmptyItemGroup extends ItemGroup {

    protected EmptyItemGroup() {
        super(null, null);
    }

}

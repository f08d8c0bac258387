/*
 * Extends BaseNode with one public, freely reassignable Target reference and no behaviour of its
 * own.
 */
package app.holder;

public class HolderNode extends BaseNode {
    public Target target;
}

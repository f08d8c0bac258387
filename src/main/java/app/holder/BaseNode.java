package app.holder;

/** The node type that HolderNode extends. */
public class BaseNode {
}

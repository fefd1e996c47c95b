/*
 * Holds one tree node: its data, a parent link and a child list.
 */
package org.sr.idlc.compiler.util;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

public class TreeNode<N> implements Serializable {
  private static final long serialVersionUID = 0L;
  public N data;
  public TreeNode<N> parent;
  public List<TreeNode<N>> children;

  
  /**
   * Makes a root, with no parent and no data.
   */
  public TreeNode() {
    super();
    parent = null;
    children = new Vector<TreeNode<N>>();
  }
  
  /**
   * Registers itself in the parent's children, so creating a node attaches it; parent must be
   * non-null.
   */
  public TreeNode(TreeNode<N> parent, N data) {
    super();
    this.data = data;
    this.parent = parent;
    parent.addChild(this);
    this.children = new Vector<TreeNode<N>>();
  }

  public void addChild(TreeNode<N> child) {
    children.add(child);
  }

  public N getData() {
    return this.data;
  }

  public TreeNode getParent() {
    return this.parent;
  }

  public List<TreeNode<N>> getChildren() {
    return this.children;
  }

  public TreeNode<N> getChild(int i) {
    return children.get(i);
  }

  public int childrenSize() {
    return children.size();
  }

  /**
   * Drops only the links to children; their parent fields still point here.
   */
  public void deleteChildren() {
    children.clear();
  }
}

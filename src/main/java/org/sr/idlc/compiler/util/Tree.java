/*
 * Builds a tree of TreeNode values with a cursor, current, that starts at a data-less root. leaf
 * attaches a child without moving the cursor; node attaches one and moves the cursor onto it, so
 * nested calls descend and setParent or setRoot climb back.
 */
package org.sr.idlc.compiler.util;

import java.io.Serializable;

public class Tree<N> implements Serializable {
	private static final long serialVersionUID = 0L;

	public TreeNode<N> root;

	public TreeNode<N> current;

	public Tree() {
		this.root = new TreeNode<N>();
		this.current = root;
	}

	public TreeNode<N> leaf(TreeNode<N> parent, N data) {
		return new TreeNode<N>(parent, data);
	}

	public TreeNode<N> leaf(N data) {
		return leaf(current, data);
	}

	// Adds a child and makes it the current node
	public TreeNode<N> node(TreeNode<N> parent, N data) {
		current = leaf(parent, data);
		return current;
	}

	public TreeNode<N> node(N data) {
		current = leaf(current, data);
		return current;
	}

	public void set(TreeNode<N> node, N data) {
		node.data = data;
	}

	public void setCurrent(TreeNode<N> current) {
		this.current = current;
	}

	public void setRoot() {
		setCurrent(root);
	}

	/**
	 * From the root this sets current to null.
	 */
	public void setParent() {
		setCurrent(current.parent);
	}

	public TreeNode<N> getCurrent() {
		return current;
	}

	public TreeNode<N> getRoot() {
		return root;
	}

}

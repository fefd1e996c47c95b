package org.sr.idlc.compiler.language;

import java.util.Vector;

/*
 * Tokens class handles token arrays used in compiler
 * Token is the basic lexical element in the process
 */
// Tokens are used as rule rsides, please do not add and/or modify methods
public class Tokens extends Vector<Token> {
	public Tokens() {
	}

	public void push(Token t) {
		add(0,t);
	}
	public void pushBack(Token t) {
		add(t);
	}
	/**
	 * Throws on an empty vector, like popBack and popTerminal.
	 */
	public Token pop() {
		Token t = get(0);
		remove(0);
		return t;
	}
	public Token popBack() {
		int i = size()-1;
		Token t = get(i);
		remove(i);
		return t;
	}
	// topmost terminal, or null if there is none
	public Token topTerminal() {
		return topTerminal(null);
	}
	// rside is for stack-up, may be null
	public Token topTerminal(Tokens rside) {
		for (int i=size()-1; i>=0; i--) {
			Token t = get(i);
			if (t.type < Token.NON_TERMINAL) return t;

			if (rside!=null) {
				rside.push(t);
				remove(i);
			}
		}
		return null;
	}
	public Token popTerminal() {
		int i = size()-1;
		Token t = get(i);
		remove(i);
		return t;
	}
	public void breakdown() {
		add(new Token(Token.EXPRESSION));
	}
	// compare Tokens instances: by size first, then token by token
	public int compareTo(Tokens t) {
		// A shorter sequence always sorts first, e.g. [IDENTIFIER] precedes [PLUS, PLUS] whatever
		// the types.
		if (size()<t.size()) return -1;
		if (size()>t.size()) return 1;
		for (int i=0; i<size(); i++) {
			int c = get(i).compareTo(t.get(i));
			if (c!=0) return c;
		}
		return 0;
	}
	@Override
	public void clear() {
		removeAllElements();
	}
}

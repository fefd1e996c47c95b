package org.sr.idlc.compiler.language;

import java.util.Vector;

// this array for containing tokens constructing a sentence 
public class Sentence extends Vector<Token> {
	// used by nextToken
	private int current;
	
	public Sentence() {
		current = 0;
	}
	// Add contents from derivatives, replacing non-terminal with primaries
	public void append(Vector<Rule> deriv, Vector<Sentence> primaries) {
		// Index of the EXPRESSION placeholder; the primary pass below rescans only from here,
		// leaving earlier tokens untouched.
		int stickbegin = size();
		add(new Token(Token.EXPRESSION));

		/*
		 * In the process, sticking principle is applied.
		 * Newly flushed tokens do not take differential analysis 
		 * until non-terminal expressions are processed
		 */
		for (int i = deriv.size()-1; i>=0; i--) {
			Rule r = deriv.get(i);
			int pos = findToken(r.getLeftSide());
			// If no token of that type exists, pos is -1 and removeElementAt throws.
			removeElementAt(pos);
			flushTokens(pos, r.getRightSide());
		}

		for (int i=stickbegin; i<size(); ) {
			Token t = get(i);
			switch (t.type) {
			case Token.IDENTIFIER:
			case Token.NUMERICAL:
			case Token.HEXNUMERICAL:
			case Token.STRINGLITERAL:
			case Token.CHARLITERAL:
			case Token.NEW:
			case Token.CONVERT:
			case Token.BRACKETLEFT:
			case Token.THIS:
			case Token.TRUE:
			case Token.FALSE:
			case Token.NULL:
				// Primaries are consumed in order, one per primary-starting token; too few throws,
				// extras stay in the vector.
				Sentence primary = primaries.get(0);
				primaries.remove(0); // shift it
				remove(i);
				// add primary 
				append(i, primary);
				// Skip past the inserted tokens so a primary's own contents are not replaced
				// again.
				i += primary.size();
				break;
			default:
				i++;
				break;
			}
		}
	}
	// append tokens from primary sentence, taking ownership
	public void append(int pos, Sentence sent) {
		addAll(pos, sent);
	}
	// append tokens from primary sentence, taking ownership
	public void append(Sentence sent) {
		addAll(sent);
	}
	// find the last token of the same type, -1 if none
	public int findToken(Token tok) {
		for (int i=size()-1; i>=0; i--) {
			Token t = get(i);
			if (t.type == tok.type) return i;
		}
		return -1;
	}
	// insert, not copy, tokens in right place
	public void flushTokens(int pos, Tokens toks) {
		for (int i=0; i<toks.size(); i++) {
			// pos advances so the tokens keep their order, e.g. inserting [a,b] at 3 puts a at 3
			// and b at 4.
			add(pos++, toks.get(i));
		}
	}

	/**
	 * Returns null at the end rather than throwing; the cursor is not reset by later additions.
	 */
	public Token nextToken() {
		if (current >= size()) return null;
		return get(current++);
	}
	public boolean hasToken() {
		if (current >= size()) return false;
		return true;
	}
}

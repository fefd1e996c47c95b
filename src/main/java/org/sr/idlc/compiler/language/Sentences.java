package org.sr.idlc.compiler.language;

import java.util.Vector;

// this array for containing sentences, read as one token stream
public class Sentences extends Vector<Sentence> {
	// used by nextToken
	private int current;
	private Sentence sent;
	
	public Sentences() {
		current = 0;
		sent = null;
	}
	
	public Token nextToken() {
		// With no sentences at all, an EMPTY token marks the end of the stream.
		if (sent == null && !nextSentence())
			return new Token(Token.EMPTY);

		Token t = sent.nextToken();
		if (t == null) {
			if (!nextSentence()) {
				return new Token(Token.EMPTY);
			}
			// Recurses so that empty sentences are skipped until a token or the end is found.
			t = nextToken();
		}
		return t;
	}
	
	private boolean nextSentence() {
		if (current >= size()) return false;
		sent = get(current++);
		return true;
	}
}

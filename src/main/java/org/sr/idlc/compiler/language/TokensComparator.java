/*
 * Orders Tokens for sorted collections by delegating to Tokens.compareTo: size first, then types.
 */
package org.sr.idlc.compiler.language;

import java.io.Serializable;
import java.util.Comparator;

public class TokensComparator implements Comparator<Tokens>, Serializable {
	public int compare(Tokens t1, Tokens t2) {
		return t1.compareTo(t2);
	}
}

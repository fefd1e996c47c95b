package org.sr.idlc.compiler.language;

// this is basic lexical analyzer interface
public interface TokenStream {
	public Token next();
	public Token follow();
	public Token follow(int i);
}

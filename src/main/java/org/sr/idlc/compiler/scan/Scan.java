/*
 * Turns a stream of source characters into tokens: nextToken asks parseToken for the next lexeme,
 * then swaps keyword and operator text for the shared tokens held in two maps. parseToken is a
 * character-at-a-time state machine whose state is the type field of a single working token. It
 * reads through Source.nextChar and uses pushBack to hand back the one character of lookahead it
 * did not use. A TypeTable classes each character as letter, digit or operator symbol, which
 * decides where words and numbers end. initialize must run and a Source must be set before the
 * first nextToken; once input ends or a scan error occurs, every later call returns the empty
 * token.
 */
package org.sr.idlc.compiler.scan;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.sr.idlc.compiler.language.Token;
import org.sr.idlc.compiler.source.Source;

public class Scan 
{
   private Source src;  // this is the source object which has all the methods for actually scanning the source 
                        
    
    /**
     * Character class table with one byte per code from 0 to 255, read by the scan states to
     * decide whether a character extends the current token, ends it or is skipped.
     */
    class TypeTable
    {
        private byte      types[] = new byte[256];
        public static final int   UNKNOWN  = 0 ;
        public static final int   ALPHA    = 1;
        public static final int   NUM      = 2;
        public static final int   SEPARATOR= 3;
        public static final int   OPERATOR = 4;
        
        public TypeTable()
        {
                for (int i = 0 ; i < 255 ; i++ )
                    types[i] = UNKNOWN;
        }
        
        public void setType(char ch , int type)
        {
            // The array is indexed by the raw char, so a code of 256 or more throws
            // ArrayIndexOutOfBoundsException; the same holds in getType.
            types[ch] = (byte)type ;
        }
        
        /**
         * Both ends are inclusive: setRange('a', 'z', ALPHA) marks 26 entries.
         */
        public void setRange(char first , char last , int type)
        {
            for (char i = first ; i <= last ; i++)
                setType(i , type);
        }
        
        public void setArray(char chs[] , int type)
        {
            for (char i = 0 ; i < chs.length ; i++)
                    setType(chs[i] , type);
        }
        
        public int getType(char ch)
        {
            return types[ch];
        }

    }
    
    /**
     * Only initialize writes this table, and clones share the same instance.
     */
    private TypeTable chtypes ;
    private Map  <String , Token> keywords;    // a container for all reserved words
    /**
     * Maps operator text to a shared Token; nextToken consults it only for OPERATOR tokens, and
     * initialize also stores three words here (codedef, codebeg, codeend).
     */
    private Map  <String , Token> operators;
    /**
     * Working token: parseToken keeps its state in the type field while scanning and leaves the
     * result in type and value, so it is overwritten on every call.
     */
    private Token tok;
    private boolean ended;      // set at end of input or a scan error
    
    /**
     * Character codes compared against the int that nextChar returns; TT_EOF is -1, outside the
     * char range, so it cannot match a real character.
     */
    public static final int TT_EOF   = -1;
    public static final int TT_EOLN  = '\n';
    public static final int TT_TAB   = '\t';
    public static final int TT_SPACE = ' ';
    
    /**
     * Returns the next token. A keyword or operator match returns the shared Token stored in the
     * map, so callers must not modify it. Anything else returns a clone of the working token,
     * which is reused on every call. On end of input or a scan error, the working token itself
     * comes back with type 0, and so it does on every later call.
     */
    public Token nextToken()
	{
		Token found;
		// Once ended is set, parseToken is no longer called, so no more characters are read from
		// the source even if it could supply them.
		if (ended || !parseToken(tok))
		{
		    ended = true;
		    tok.type = Token.EMPTY ;   // end of input
		    return tok;
		}

		found = null;
		
		// Only words are looked up as keywords: "while" returns the shared WHILE token, while
		// "whilex" falls through to a clone.
		if ((tok.type == Token.IDENTIFIER) && ((found = keywords.get(tok.value)) != null))
		    return found;
		
		// A symbol token such as ")" or "<=" is swapped for its map entry; text without an entry
		// falls through to the clone below.
		if ((tok.type == Token.OPERATOR) && ((found = operators.get(tok.value)) != null))
		    return found;
		
		// The clone keeps this token's value after the working token is overwritten by the next
		// call; strings, characters, numbers and unmatched words or symbols all come back this
		// way.
		return tok.clone();
	}
    
	/**
	 * Fills tok with the next lexeme and returns true, or returns false at end of input before any
	 * token, on a malformed number, on an unclosed string or character literal, or on a read
	 * failure. Each loop pass reads one character and dispatches on tok.type: the start state
	 * picks the token kind, and later states either append, finish the token, or push the
	 * character back with src.pushBack so the next call reads it first.
	 */
	private boolean parseToken(Token tok)
	{
	    int ch ;
		// buf collects the token text and is fresh on every call, so nothing carries over between
		// tokens.
		StringBuffer buf = new StringBuffer() ;

	    tok.type = Token.UNKNOWN ;   // no token found yet

	    try
	    {

	     while (true)
	     {

	            ch = src.nextChar();
	            switch (tok.type)
	            {
	                case Token.UNKNOWN:   // we are just starting the search

	                    switch (ch)
	                    {
	                    // Leading whitespace, including the '\r' of CRLF line ends, is skipped
	                    // without leaving the start state.
	                    case TT_TAB:
	                    case TT_EOLN:   // these guys do nothing at the start of a token
	                    case TT_SPACE:
	                    case '\r':
	                        break ;

	                    // End of input with no token begun: returning false makes nextToken mark
	                    // the scanner ended.
	                    case TT_EOF:
	                        
	                        tok.type = Token.EMPTY ;
	                        return false;
	                        
	                    // These eight symbols may start a two-character operator, so they only set
	                    // a state and the next character decides: '<' then '=' gives "<=", while
	                    // '<' then 'a' pushes 'a' back and gives "<".
	                    case '=':
	                        
	                        tok.type = Token.EQUAL;
	                        break;
	                        
	                    case '|':
	                    	  
	                        tok.type = Token.OR;
	                        break;
	                        
	                    case '&':
	                    	  
	                        tok.type = Token.AND;
	                        break;
	                        
	                    case '+':
	                    	  
	                        tok.type = Token.PLUS;
	                        break;
	                        
	                    case '!':
	                    	  
	                        tok.type = Token.NOT;
	                        break;
	                        
	                    case '-':
	                    	  
	                        tok.type = Token.MINUS;
	                        break;
	                        
	                    case '<':
	                    	  
	                        tok.type = Token.LESS;
	                        break;
	                        
	                    case '>':
	                    	  
	                        tok.type = Token.MORE;
	                        break;
	                        
	                     
	                // The opening quote is not stored, so the literal's value holds only the text
	                // between the quotes.
	                case '"':
	                        
                            tok.type = Token.STRINGLITERAL;
                            break;
	                        
	                case '\'':
	                        
                            tok.type = Token.CHARLITERAL;
                            break;
                               
	                case '/':          // possible comment so lets check to see if 
	                	  			   // we have a real comment.
	                    tok.type = Token.COMMENTBEG ;
	                    buf.append((char)ch);
	                    break;

	                default:
	                    switch(ch == '_' ? TypeTable.ALPHA : chtypes.getType((char)ch))
	                        {
	                        
	                        case TypeTable.ALPHA:	// well its either a key-term or a terminal

	                        	tok.type = Token.IDENTIFIER;
	                        	buf.append((char)ch);
	                        	break;

	                        case TypeTable.NUM:     // well its a digit of some sort

	                        	tok.type = Token.NUMERICAL ;
	                        	// Only a lowercase 'x' after '0' starts a hex number, and neither
	                        	// "0" nor "x" is kept, so "0x1F" yields "1F". Otherwise the '0' is
	                        	// stored and the peeked character is pushed back for the number
	                        	// state: "0;" yields "0", while "0X1F" pushes back 'X', which the
	                        	// number state rejects as a letter.
	                        	if (ch == '0')  // possible hex if the next char is x
	                        	{

	                        	        if ((ch = src.nextChar()) == 'x')
	                        	            tok.type = Token.HEXNUMERICAL;
	                        	        else
	                        	        {
	                        	            buf.append('0');
	                        	            src.pushBack();
	                        	        }
	                        	        
	                        	}
	                        	else
	                        	 buf.append((char)ch);
	                        	break;

	                        case TypeTable.OPERATOR:  // recognized symbol, read it again as an operator

	                        	tok.type = Token.OPERATOR;
	                            src.pushBack();    // the current character must be pushed back!
	                            break;
	                        // Characters the table leaves UNKNOWN, such as '$' or '#', are skipped
	                        // here and scanning stays in the start state.
	                        default:
	                            break;
	                        }
	                }   // end switch (ch)

	                break;  // end of this particular case

	            // Only { } ; . * ( ) [ ] \ and ',' reach this state, pushed back by the start
	            // state, so the first character read is that symbol; its class is OPERATOR, so it
	            // is appended and returned alone, and ");" yields ")" and then ";" on the next
	            // call.
	            case Token.OPERATOR:   // an operator symbol that was pushed back

	                switch (ch)
	                {
	                    case TT_EOLN:
	                    case TT_EOF:
	                         src.pushBack();
	                         buf.append((char)ch);
	                         tok.value = buf.toString() ;
	                         return true;

	                    case TT_SPACE:
	                    case TT_TAB:
	                    case '\r':
	                         buf.append((char)ch);
	                         tok.value = buf.toString() ;
	                         return true;

	                    default:
	                         switch (chtypes.getType((char)ch))
	                         {
	                             case TypeTable.ALPHA:
	                             case TypeTable.NUM:
	                                 src.pushBack();
	                                 tok.value = buf.toString() ;
	                                 return true;

	                             case TypeTable.OPERATOR:
	                                 buf.append((char)ch);
	                                 tok.value = buf.toString() ;
	                                 return true;

	                             default:
	                         }
	                }

	                break;  // end case operator

	            case Token.PLUS:   // '+' or "++"
	            	
	            	// Whitespace or end of input after the symbol is consumed; any other
	            	// character, like the '1' in "+1", is pushed back to start the next token. The
	            	// states below follow the same pattern.
	            	switch( ch )
	            	{
	             	case ' ':
	            	case '\t':
	            	case '\r': 
	            	case '\n': 
	            	case TT_EOF: {tok.value = "+";break;}
	            	case '+': {tok.value = "++";break;}
	            	default:
         	{src.pushBack(); tok.value = "+";break;}  // a generic plus sign within an expression much like 1 + 3
	            	}
	            	tok.type = Token.OPERATOR;
	            	return true;

	               
	            case Token.MINUS:   // '-', "--" or a negative number

	            	switch( ch )
	            	{
	            	case ' ':
	            	case '\t':
	            	case '\r': 
	            	case '\n': 
	            	case TT_EOF: {tok.value = "-";break;}
	            	case '-': {tok.value = "--";break;}
	            	default:
	            		 // A digit right after '-' makes a signed number: buf gets '-', the same
	            		 // "0x" check as in the start state runs, and continue skips the return
	            		 // below so the loop keeps reading in the number state. "-42 " yields
	            		 // NUMERICAL "-42", "-0x1F" yields HEXNUMERICAL "-1F", and "a-1" scans as
	            		 // the word "a" followed by the number "-1".
	            		 switch( chtypes.getType( (char)ch ))
	            		 {
	            		 case TypeTable.NUM:   // its a negative number -5

                           buf.append('-');
                           tok.type = Token.NUMERICAL;
                           if (ch == '0')
                           {

                               if ((ch = src.nextChar()) == 'x')
                          	      tok.type = Token.HEXNUMERICAL ;
                               else {buf.append('0');src.pushBack(); }

                            }
                            else
                                buf.append((char)ch);      // first digit
                             continue;   // keep scanning the number
                         // Any other character, such as the letter in "-x", goes back and the
                         // token is a plain minus.
                         default:  
                        	 {src.pushBack();   // otherwise it's just a minus sign
		                     tok.value = "-" ;
		                     tok.type = Token.OPERATOR;
	            		 }
	            		 }
	            	 }
	            	tok.type = Token.OPERATOR;
	            	return true;

	               
	            case Token.LESS:

	            	switch( ch )
	            	{
	            	case ' ':
	            	case '\t':
	            	case '\r': 
	            	case '\n': 
	            	case TT_EOF: {tok.value = "<";break;}
	            	// "<<" has no entry in the operator map, so nextToken returns it as a cloned
	            	// OPERATOR token; the same holds for ">>" below.
	            	case '<': {tok.value = "<<";break;}
	            	case '=': {tok.value = "<=";break;}
	            	default: {src.pushBack(); tok.value = "<";break;}
	            	}
	            	tok.type = Token.OPERATOR;
	            	return true;

	            case Token.MORE:

	               switch( ch )
	            	{
	            	case ' ':
	            	case '\t':
	            	case '\r': 
	            	case '\n': 
	            	case TT_EOF: {tok.value = ">";break;}
	            	case '=': {tok.value = ">=";break;}
	            	case '>': {tok.value = ">>";break;}
	            	default: {src.pushBack(); tok.value = ">";break;}
	            	}
	            	tok.type = Token.OPERATOR;
	            	return true;

	            case Token.EQUAL:

	            	// "a==b" reaches here after the word state pushes '=' back; the second '=' is
	            	// consumed and the value is "==".
	            	switch( ch )
	            	{
	            	case ' ':
	            	case '\t':
	            	case '\r': 
	            	case '\n': 
	            	case TT_EOF: {tok.value = "=";break;}
	            	case '=': {tok.value = "==";break;}
	            	default: {src.pushBack(); tok.value = "=";break;}
	            	}
	            	tok.type = Token.OPERATOR;
	            	return true;

	            case Token.NOT:

	                switch( ch )
	            	{
	            	case ' ':
	            	case '\t':
	            	case '\r': 
	            	case '\n': 
	            	case TT_EOF: {tok.value = "!";break;}
	            	case '=': {tok.value = "!=";break;}
	            	default: {src.pushBack(); tok.value = "!";break;}
	            	}
	            	tok.type = Token.OPERATOR;
	            	return true;

	              
	            // '&' and '|' are not in the operator map. The type table marks them OPERATOR, so
	            // they end a word, but a token starts on them only through the explicit cases in
	            // the start state. A lone "&" or "|" has no map entry and is returned as a cloned
	            // token.
	            case Token.AND:

	            	switch( ch )
	            	{
	            	case ' ':
	            	case '\t':
	            	case '\r': 
	            	case '\n': 
	            	case TT_EOF: {tok.value = "&";break;}
	            	case '&': {tok.value = "&&";break;}
	            	default: {src.pushBack(); tok.value = "&";break;}
	            	}
	            	tok.type = Token.OPERATOR;
	            	return true;

	            case Token.OR:

	            	switch( ch )
	            	{
	            	case ' ':
	            	case '\t':
	            	case '\r': 
	            	case '\n': 
	            	case TT_EOF: {tok.value = "|";break;}
	            	case '|': {tok.value = "||";break;}
	            	default: {src.pushBack(); tok.value = "|";break;}
	            	}
	            	tok.type = Token.OPERATOR;
	            	return true;

	            case Token.COMMENTBEG:   // a '/' has been read

	               
	                        if (ch == '/')   // its the real deal so the comment continues!
	                        {
	                                // Resetting buf drops the '/' stored by the start state;
	                                // without the reset, the first token after the comment would
	                                // begin with "/".
	                                buf = new StringBuffer() ;
	                                // commentStart and commentEnd are called as a pair around
	                                // every skipped comment, line or block.
	                                src.commentStart();

	                                while (((ch = src.nextChar()) != TT_EOLN) && (ch != TT_EOF)); // loop until we find the end!
	                        
	                                src.commentEnd();
	                                tok.type = Token.UNKNOWN ;  // go back to not having found a token
	                        }
	                        else 
	                        if (ch == '*')   // its the real deal so the comment continues!
	                        {
	                                buf =  new StringBuffer() ;
	                                src.commentStart();

	                                boolean openasterisk = true;
	                                boolean closeasterisk = false;
	                        
	                                while (openasterisk)
	                                {
	                                    switch (src.nextChar())
	                                    {
	                                        case '*':
	                                            closeasterisk = true;
	                                        	break;
	                                        case '/':
	                                            if (closeasterisk)
	                                                openasterisk = false;
	                                        	break;
	                                        case TT_EOF:   // an unclosed comment ends the input
	                                            openasterisk = false;
	                                        	break;
	                                        default:
	                                            closeasterisk = false;
	                                    }
	                                }
	                                        
	                                src.commentEnd();
	                                tok.type = Token.UNKNOWN ;  // go back to not having found a token
	                        }
	                        else
	                        {
	                            // Not a comment: the character goes back, and buf already holds
	                            // "/" from the start state. Type -4 lets nextToken map it.
	                            src.pushBack();              // reading something new
	                            tok.type = Token.OPERATOR;
	                            tok.value = buf.toString() ;
	                            return true; // its just a division operator!
	                        }
	                    break;

	               
	            case Token.IDENTIFIER:   // a word

	                switch (ch)
	                {
	                    // A newline or end of input is pushed back for the next call to read,
	                    // whereas a space, tab or '\r' ends the word and is consumed.
	                    case TT_EOLN:
	                    case TT_EOF:
	                         src.pushBack();
	                         tok.value = buf.toString() ;
	                         return true;

	                    case TT_SPACE:
	                    case TT_TAB:
	                    case '\r':
	                            // we are certainly at the end of a token
	                             tok.value = buf.toString() ;
	                             return true;

	                    default:
	                            switch (ch == '_' ? TypeTable.ALPHA : chtypes.getType((char)ch))
	                            {
	                               
	                                case TypeTable.NUM:    // well it must be a word that contains
	                                                  // some alphabetics and some numerics

	                                case TypeTable.ALPHA:
	                                        
	                                    buf.append((char)ch);
	                                    break;

	                                // An operator symbol ends the word and is pushed back: "x=1"
	                                // yields "x", then the equal-sign state handles '='.
	                                case TypeTable.OPERATOR:
	                                                 
	                                    src.pushBack();  
	                                    tok.value = buf.toString() ;
	                                    return true;
	                                    
	                                    // you must pushback when you aren't going 
                                        // to keep an operator
	                                    
	                                case TypeTable.SEPARATOR:
		                            // Characters the table leaves UNKNOWN are dropped while the
		                            // word continues: "a$b" yields "ab".
		                            default:
	                                        // do absolutely nothing
	                            }
	                        }

	                    break;  // end case word

	            case Token.NUMERICAL:   // a decimal number

	                    switch (ch)
	                    {

	                        case TT_EOLN:
	                        case TT_EOF:

	                            src.pushBack();
	                            tok.value = buf.toString() ;
	                            return true;

	                        case TT_SPACE:
	                        case TT_TAB:
	                        case '\r':

	                             tok.value = buf.toString() ;
	                             return true;

	                        default:

	                            switch (chtypes.getType((char)ch))
	                            {
	                               
	                                case TypeTable.NUM:

	                                    buf.append((char)ch);
	                                    break;

	                                // A letter right after digits is an error: "12ab" returns
	                                // false here, nextToken marks the scanner ended, and every
	                                // later call returns the empty token.
	                                case TypeTable.ALPHA:
	                                                 
	                                    tok.type = Token.ERROR;
	                                    return false;  // this is an error condition - no alphas in the number
		                                    
	                                // '.' is an operator symbol, so "1.5" scans as "1", "." and
	                                // "5".
	                                case TypeTable.OPERATOR:

	                                    src.pushBack();
	                                    tok.value = buf.toString() ;
	                                    return true;
	                                                    
	                                case TypeTable.SEPARATOR:
		                                    
	                                default:
	                                                    // do absolutely nothing
	                            }
	                        }

	                    break;  // end case decimal number

	            // The value holds only the digits after "0x" (or "-" and the digits after "-0x");
	            // "0x;" returns an empty value with type HEXNUMERICAL.
	            case Token.HEXNUMERICAL:   // a hex number
	                    switch (ch)
	                    {
	                        case TT_EOLN:
	                        case TT_EOF:
	                            src.pushBack();
	                            tok.value = buf.toString() ;
	                            return true;

	                        case TT_SPACE:
	                        case TT_TAB:
	                        case '\r':
	                            tok.value = buf.toString() ;
	                            return true;

	                        default:

	                            switch (chtypes.getType((char)ch))
	                            {
	                               
	                                case TypeTable.NUM:
	                                                  
	                                    buf.append((char)ch);
	                                    break;

	                                case TypeTable.ALPHA:

	                                    // Only the letters a to f, in either case, belong to a hex
	                                    // number.
	                                    if (Character.digit(ch, 16) >= 0)
	                                        buf.append((char)ch);
	                                    else
	                                    {
	                                    	// For example "0x1G" fails at 'G', since
	                                    	// Character.digit gives -1 for it.
	                                    	tok.type = Token.ERROR;
	                                    	return false;
	                                    }  // this is an error condition - no alphas in the number
	                                    break;

	                                   
	                                case TypeTable.OPERATOR:

	                                    src.pushBack();
	                                    tok.value = buf.toString() ;
	                                    return true;
	                                                    
	                                case TypeTable.SEPARATOR:
		                                    
	                                default:
	                                                 
	                                                    // do absolutely nothing
	                            }
	                        }

	                    break;

	                case Token.STRINGLITERAL:   // a string literal

	                    
	                    // The closing quote is consumed and not stored, so "" yields an empty
	                    // value. Every other character, a backslash included, is appended as it
	                    // is.
	                    switch (ch)
	                    {
	                        default:
	                            buf.append((char)ch);
	                            break;

	                        case '"':

	                             tok.value = buf.toString() ;
	                             return true;

	                        // A newline or end of input before the closing quote is an error and
	                        // ends scanning.
	                        case TT_EOLN:
	                        case TT_EOF:

	                            tok.type = Token.ERROR;
	                            return false;
	                    }
	                    break;

	              case Token.CHARLITERAL:   // a character literal

	                    // Any number of characters between the quotes is accepted, none included:
	                    // 'ab' yields "ab" and '' yields an empty value.
	                    switch (ch)
	                    {
	                        default:
	                            buf.append((char)ch);
	                            break;

	                        case '\'':

	                             tok.value = buf.toString() ;
	                             return true;

	                        case TT_EOLN:
	                        case TT_EOF:

	                             tok.type = Token.ERROR;
	                             return false;
	                    }
	                    break;

	            }
	            
	         }
	    }
	catch (IOException e)
	{
	    // A read failure is reported on standard output and returns false, which makes nextToken
	    // end the scan with the empty token.
	    System.out.println(" error: unable to read source file '" + src.getName() + "'");
	    return false;
	}
	}
    
    /**
     * Reverse lookup from an operator type code to its text by a linear walk of the map. It
     * returns the first matching key in HashMap iteration order, or null; the codedef, codebeg and
     * codeend words are found here too.
     */
    public String findOperator(int op)
    {
        String key;
        
        Iterator <String> iter = operators.keySet().iterator();
        
        Token tok;
        
        while (iter.hasNext())
        {
            key = iter.next();
            tok = operators.get(key);
            if (tok.type == op)
                return key;
        }

        return null;
    }
    
    /**
     * Reverse lookup from a keyword type code to its text. Returns null if no keyword has that
     * code.
     */
    public String findKeyword(int kw)
    {
        String key;
        
        // Linear walk over the keyword map; the cost grows with the number of keywords and is paid
        // on every call.
        Iterator <String>  iter = keywords.keySet().iterator();
                
        while (iter.hasNext())
        {
           key = iter.next();
           Token tok = keywords.get(key);
           if (tok.type == kw)
                return key;
        }

        return null;
    }

    /**
     * Must be called before the first nextToken. ended is not cleared here, so a scanner that
     * already reached end of input keeps returning the empty token after a new source is set.
     */
    public void setSource(Source src)
        {  this.src = src ;  }
    
     public Source getSource()
        {  return src ;  }
    
    public String getSourceName()
        {  return src.getName();  }
    
    public String getSourceClassName()
    {  return src.getClassName();  }
              
    public void restartLine()
        {  src.restartLine();  }
    
     /**
      * Reads the Source's public lineno field directly, without a method call.
      */
     public int getLineNumber()
        {  return src.lineno ;  }

    public StringBuffer getLine()
        {  return src.getLine();  }
      
    /**
     * Must run before nextToken: it builds the character classes, both maps and the working token,
     * and nextToken on an uninitialized scanner throws NullPointerException. Calling it again
     * replaces all four fields with new objects.
     */
    public void initialize()
    {
        
        chtypes = new TypeTable();

        // Only ASCII letters count as ALPHA; '_' and '$' are left UNKNOWN and are dropped inside
        // numbers. The start and word states take '_' as a letter.
        chtypes.setRange('a' , 'z' , TypeTable.ALPHA);           // TT_WORD
        chtypes.setRange('A' , 'Z' , TypeTable.ALPHA);           // TT_WORD
        chtypes.setRange('0' , '9' , TypeTable.NUM);             // TT_NUM

        // Marking quotes, slash and backslash as operator symbols makes them end a word or number:
        // x"hi" scans as the word "x" and then the string "hi".
        char chs[] = { '{' , '}' , ';' , '.' , '*' , '(' , ')' , '=' , '+' , '-' , 
                                '<' , '>' , '[' , ']' , '"' , '\'' , '\\' , '/' , ',' , '!' , '&' , '|' };

                                                   // TT_OPERATOR
        chtypes.setArray( chs , TypeTable.OPERATOR );
        
        // Each entry is one shared Token, and nextToken returns that object itself, so every
        // occurrence of an operator in the input comes back as the same instance.
        operators = new HashMap  <String , Token>() ;
 
        operators.put("{" , new Token(Token.BRACELEFT , "{" ));
        operators.put("}" , new Token(Token.BRACERIGHT , "}" ));
        operators.put(";" , new Token(Token.SEMICOLON , ";" ));
        operators.put("." , new Token(Token.DOT , "." ));
        operators.put("*" , new Token(Token.TIMES , "*" ));
        operators.put("(" , new Token(Token.PARLEFT , "(" ));
        operators.put(")" , new Token(Token.PARRIGHT , ")" ));
        operators.put("=" , new Token(Token.EQUAL , "=" ));
        operators.put("+" , new Token(Token.PLUS , "+" ));
        operators.put("-" , new Token(Token.MINUS , "-" ));
        operators.put("<" , new Token(Token.LESS , "<" ));
        operators.put(">" , new Token(Token.MORE , ">" ));
        operators.put("[" , new Token(Token.BRACKETLEFT , "[" ));
        operators.put("]" , new Token(Token.BRACKETRIGHT , "]" ));
        operators.put("\\" , new Token(20 , "\\" ));
        operators.put("/" , new Token(21 , "/" ));
        operators.put("," , new Token(Token.COMMA , "," ));
        operators.put("!" , new Token(Token.NOT , "!" ));

        // Two-character operators come from the dedicated states in parseToken. Only these eight
        // combinations have entries, so "<<" and ">>" come back as cloned tokens.
        operators.put("==" , new Token(Token.EQUALEQUAL , "==" ));
        operators.put("!=" , new Token(Token.NOTEQUAL , "!=" ));
        operators.put("<=" , new Token(Token.LESSEQUAL , "<=" ));
        operators.put(">=" , new Token(Token.MOREEQUAL , ">=" ));
        operators.put("||" , new Token(Token.OROR , "||" ));
        operators.put("&&" , new Token(Token.ANDAND , "&&" ));
        operators.put("++" , new Token(Token.PLUSPLUS , "++" ));
        operators.put("--" , new Token(Token.MINUSMINUS , "--" ));
        
    // Keywords are matched case-sensitively and only as whole words, so "If" or "ifx" stays an
    // identifier.
    keywords = new HashMap  <String , Token>() ;
        
        // keywords
        
       keywords.put("package" , new Token(Token.PACKAGE , "package" ));
	keywords.put("import" , new Token(Token.IMPORT , "import" ));
	keywords.put("include" , new Token(Token.INCLUDE , "include" ));
	keywords.put("public" , new Token(Token.PUBLIC , "public" ));
	keywords.put("private" , new Token(Token.PRIVATE , "private" ));
	keywords.put("static" , new Token(Token.STATIC , "static" ));
	keywords.put("final" , new Token(Token.FINAL , "final" ));
	keywords.put("abstract" , new Token(Token.ABSTRACT , "abstract" ));
	keywords.put("unsigned" , new Token(Token.UNSIGNED , "unsigned" ));
	keywords.put("native" , new Token(Token.NATIVE , "native" ));
        keywords.put("const" , new Token(Token.CONST , "const" ));
	keywords.put("new" , new Token(Token.NEW , "new" ));
	keywords.put("int" , new Token(Token.INT , "int" ));
	keywords.put("void" , new Token(Token.VOID , "void" ));
	keywords.put("byte" , new Token(Token.BYTE , "byte" ));
	keywords.put("char" , new Token(Token.CHAR , "char" ));
        keywords.put("short" , new Token(Token.SHORT , "short" ));
	keywords.put("long" , new Token(Token.LONG , "long" ));
        keywords.put("float" , new Token(Token.FLOAT , "float" ));
        keywords.put("string" , new Token(Token.STRING , "string" ));
        keywords.put("unicode" , new Token(Token.UNICODE , "unicode" ));
	keywords.put("class" , new Token(Token.CLASS , "class" ));
	keywords.put("interface" , new Token(Token.INTERFACE , "interface" ));
	keywords.put("extends" , new Token(Token.EXTENDS , "extends" ));
	keywords.put("implements" , new Token(Token.IMPLEMENTS , "implements" ));
	keywords.put("if" , new Token(Token.IF , "if" ));
	keywords.put("else" , new Token(Token.ELSE , "else" ));
	keywords.put("for" , new Token(Token.FOR , "for" ));
	keywords.put("while" , new Token(Token.WHILE , "while" ));
	keywords.put("return" , new Token(Token.RETURN , "return" ));
	keywords.put("this" , new Token(Token.THIS , "this" ));
	keywords.put("null" , new Token(Token.NULL , "null" ));
	keywords.put("true" , new Token(Token.TRUE , "true" ));
	keywords.put("false" , new Token(Token.FALSE , "false" ));
	keywords.put("boolean" , new Token(Token.BOOLEAN , "boolean" ));

        // These three words go into the operator map, not the keyword map. nextToken looks words
        // up only as keywords, so a scanned "codedef" comes back as a cloned IDENTIFIER, while
        // findOperator can still turn their codes into text.
        operators.put("codedef" , new Token(Token.CODEDEF , "codedef" ));
	operators.put("codebeg" , new Token(Token.CODEBEG , "codebeg" ));
	operators.put("codeend" , new Token(Token.CODEEND , "codeend" ));
        
        tok      = new Token();


    }
    
    /**
     * Copies the tables by reference, not by content, and gives the copy its own working token.
     * The source is not copied and ended starts false, so setSource must be called on the copy
     * before scanning. initialize only reassigns fields, so re-initializing one scanner leaves its
     * clones on the old tables.
     */
    public Scan clone()
    {
        Scan scan = new Scan();
        scan.chtypes   = this.chtypes;
        scan.keywords  = this.keywords;
        scan.operators = this.operators;
        // A separate working token is needed because it holds the scan state; two scanners sharing
        // one would overwrite each other's partial tokens.
        scan.tok       = new Token();
        
        return scan;
    }

 
}

package org.sr.idlc.compiler.scan;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.sr.idlc.compiler.language.Token;
import org.sr.idlc.compiler.source.Source;

/**
 * Hand-written scanner that turns the characters of a Source into Tokens. initialize must run
 * before nextToken, because the type table, both lookup maps and the working token are built
 * there.
 */
public class Scan 
{
   private Source src;  // this is the source object which has all the methods for actually scanning the source 
                        
    
    /**
     * Maps each character code to a class (ALPHA, NUM, SEPARATOR, OPERATOR or UNKNOWN). Only codes
     * below 256 can be looked up; a larger char throws ArrayIndexOutOfBoundsException.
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
                // The loop stops at 254, so entry 255 keeps the array's default of zero, which is
                // already UNKNOWN.
                for (int i = 0 ; i < 255 ; i++ )
                    types[i] = UNKNOWN;
        }
        
        public void setType(char ch , int type)
        {
            // The char is used directly as an index, so it must be below 256.
            types[ch] = (byte)type ;
        }
        
        public void setRange(char first , char last , int type)
        {
            // The range is inclusive at both ends. For example, 'a' to 'z' marks 26 entries.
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
            return (int)types[ch];
        }

    }
    
    private TypeTable chtypes ;
    private Map  <String , Token> keywords;    // a container for all reserved words
    private Map  <String , Token> operators;
    private Token tok;
    private boolean ended;      // set at end of input or a scan error
    
    public static final int TT_EOF   = -1;
    public static final int TT_EOLN  = (int)'\n';
    public static final int TT_TAB   = (int)'\t';
    public static final int TT_SPACE = (int)' ';
    
    /**
     * Returns the next token. A keyword or operator match returns the shared Token stored in the
     * map, so callers must not modify it. Anything else returns a clone of the working token,
     * which is reused on every call. On end of input or a scan error, the working token itself
     * comes back with type 0, and so it does on every later call.
     */
    public Token nextToken()
	{
		Token found;
		if (ended || !parseToken(tok))
		{
		    ended = true;
		    tok.type = 0 ;   // end of input
		    return tok;
		}

		found = null;
		
		// Only words (type 1) are looked up as keywords and only operator text (type -4) as
		// operators. A word not in the map, or operator text not in the map, falls through and is
		// returned as a clone.
		if ((tok.type == 1) && ((found = keywords.get(tok.value)) != null))
		    return found;
		
		if ((tok.type == -4) && ((found = operators.get(tok.value)) != null))
		    return found;
		
		return (Token)tok.clone();
	}
    
	/**
	 * State machine keyed on tok.type. -2 is the start state; each other state reads more
	 * characters until it can set tok.value and return true. It returns false at end of input
	 * (type 0) and on a malformed literal (type -1). The caller turns both into type 0.
	 */
	private boolean parseToken(Token tok)
	{
	    int ch ;
		StringBuffer buf = new StringBuffer() ;

	    tok.type = -2 ;   // no token found yet

	    try
	    {

	     while (true)
	     {

	            // Each pass reads exactly one character. Any state that stops on a character
	            // belonging to the next token must push it back so the next call sees it again.
	            ch = src.nextChar();
	            switch (tok.type)
	            {
	                case -2:   // we are just starting the search

	                    // Characters listed here by value are checked before the type table, so
	                    // '=', '+', '-', '<', '>', '!', '&' and '|' reach their two-character
	                    // states even though some are also marked OPERATOR.
	                    switch (ch)
	                    {
	                    case TT_TAB:
	                    case TT_EOLN:   // these guys do nothing at the start of a token
	                    case TT_SPACE:
	                    case '\r':
	                        break ;

	                    case TT_EOF:
	                        
	                        tok.type = 0 ;
	                        return false;
	                        
	                    case '=':
	                        
	                        tok.type = 13;
	                        break;
	                        
	                    case '|':
	                    	  
	                        tok.type = 31;
	                        break;
	                        
	                    case '&':
	                    	  
	                        tok.type = 30;
	                        break;
	                        
	                    case '+':
	                    	  
	                        tok.type = 14;
	                        break;
	                        
	                    case '!':
	                    	  
	                        tok.type = 29;
	                        break;
	                        
	                    case '-':
	                    	  
	                        tok.type = 15;
	                        break;
	                        
	                    case '<':
	                    	  
	                        tok.type = 16;
	                        break;
	                        
	                    case '>':
	                    	  
	                        tok.type = 17;
	                        break;
	                        
	                     
	                // These cases belong to the outer switch on tok.type, not the switch on ch.
	                // The values 34 and 39 never occur as state numbers, so an opening quote at
	                // the start of a token falls to default, where it is classed as OPERATOR.
	                case '"':
	                        
                            tok.type = 4;
                            break;
	                        
	                case '\'':
	                        
                            tok.type = 5;
                            break;
                               
	                case '/':          // possible comment so lets check to see if 
	                	  			   // we have a real comment.
	                    tok.type = -7 ;
	                    buf.append((char)ch);
	                    break;

	                default:
	                    // A start character classed UNKNOWN or SEPARATOR is skipped, so the scan
	                    // stays in the start state.
	                    switch(ch == '_' ? TypeTable.ALPHA : chtypes.getType((char)ch))
	                        {
	                        
	                        case TypeTable.ALPHA:	// well its either a key-term or a terminal

	                        	tok.type = 1;
	                        	buf.append((char)ch);
	                        	break;

	                        case TypeTable.NUM:     // well its a digit of some sort

	                        	tok.type = 2 ;
	                        	// A leading '0' is not stored when 'x' follows, so "0x1F" yields
	                        	// type 3 with value "1F". Otherwise the peeked character is pushed
	                        	// back and "0" is kept.
	                        	if (ch == '0')  // possible hex if the next char is x
	                        	{

	                        	        if ((ch = src.nextChar()) == 'x')
	                        	            tok.type = 3;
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

	                        	tok.type = -4;
	                            // The operator character goes back to the source so the -4 state
	                            // reads it again as the first character of buf.
	                            src.pushBack();    // the current character must be pushed back!
	                            break;
	                        default:
	                            break;
	                        }
	                }   // end switch (ch)

	                break;  // end of this particular case

	            // Builds one- or two-character operator text. A first character is always
	            // appended. Whitespace after it is appended too, so the text can end in a space
	            // and then fail the operator map lookup in nextToken.
	            case -4:   // an operator symbol that was pushed back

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

	            // States 13 to 17 and 29 to 31 each hold one possibly doubled operator. They
	            // return type -4 with the operator text set directly, so nextToken maps the text
	            // back to its operator token.
	            case 14:   // '+' or "++"
	            	
	            	switch( ch )
	            	{
	             	case ' ':
	            	case '\t':
	            	case '\r': 
	            	case '\n': 
	            	case -1: {tok.value = "+";break;}
	            	case '+': {tok.value = "++";break;}
	            	default:
         	{src.pushBack(); tok.value = "+";break;}  // a generic plus sign within an expression much like 1 + 3
	            	}
	            	tok.type = -4;
	            	return true;

	               
	            // A minus followed by a digit becomes a negative decimal or hex literal. For
	            // example, "-5" gives type 2 with value "-5". For "-0x1F" the '-' is kept and the
	            // hex state runs, giving "-1F".
	            case 15:   // '-', "--" or a negative number

	            	switch( ch )
	            	{
	            	case ' ':
	            	case '\t':
	            	case '\r': 
	            	case '\n': 
	            	case -1: {tok.value = "-";break;}
	            	case '-': {tok.value = "--";break;}
	            	default:
	            		 switch( chtypes.getType( (char)ch ))
	            		 {
	            		 case TypeTable.NUM:   // its a negative number -5

                           buf.append('-');
                           tok.type = 2;
                           if (ch == '0')
                           {

                               if ((ch = src.nextChar()) == 'x')
                          	      tok.type = 3 ;
                               else {buf.append('0');src.pushBack(); }

                            }
                            else
                                buf.append((char)ch);      // first digit
                             // Skips the unconditional type -4 below, so scanning continues in the
                             // number state just chosen.
                             continue;   // keep scanning the number
                         default:  
                        	 {src.pushBack();   // otherwise it's just a minus sign
		                     tok.value = "-" ;
		                     tok.type = -4;
	            		 }
	            		 }
	            	 }
	            	// Reached only for plain "-" or "--"; the number path has already left through
	            	// continue.
	            	tok.type = -4;
	            	return true;

	               
	            case 16:

	            	switch( ch )
	            	{
	            	case ' ':
	            	case '\t':
	            	case '\r': 
	            	case '\n': 
	            	case -1: {tok.value = "<";break;}
	            	case '<': {tok.value = "<<";break;}
	            	case '=': {tok.value = "<=";break;}
	            	default: {src.pushBack(); tok.value = "<";break;}
	            	}
	            	tok.type = -4;
	            	return true;

	            case 17:

	               switch( ch )
	            	{
	            	case ' ':
	            	case '\t':
	            	case '\r': 
	            	case '\n': 
	            	case -1: {tok.value = ">";break;}
	            	case '=': {tok.value = ">=";break;}
	            	case '>': {tok.value = ">>";break;}
	            	default: {src.pushBack(); tok.value = ">";break;}
	            	}
	            	tok.type = -4;
	            	return true;

	            case 13:

	            	switch( ch )
	            	{
	            	case ' ':
	            	case '\t':
	            	case '\r': 
	            	case '\n': 
	            	case -1: {tok.value = "=";break;}
	            	case '=': {tok.value = "==";break;}
	            	default: {src.pushBack(); tok.value = "=";break;}
	            	}
	            	tok.type = -4;
	            	return true;

	            case 29:

	                switch( ch )
	            	{
	            	case ' ':
	            	case '\t':
	            	case '\r': 
	            	case '\n': 
	            	case -1: {tok.value = "!";break;}
	            	case '=': {tok.value = "!=";break;}
	            	default: {src.pushBack(); tok.value = "!";break;}
	            	}
	            	tok.type = -4;
	            	return true;

	              
	            // '&' and '|' are not in the operator map. The type table marks them OPERATOR, so
	            // they end a word, but a token starts on them only through the explicit cases in
	            // the start state. A lone "&" or "|" has no map entry and is returned as a cloned
	            // token.
	            case 30:

	            	switch( ch )
	            	{
	            	case ' ':
	            	case '\t':
	            	case '\r': 
	            	case '\n': 
	            	case -1: {tok.value = "&";break;}
	            	case '&': {tok.value = "&&";break;}
	            	default: {src.pushBack(); tok.value = "&";break;}
	            	}
	            	tok.type = -4;
	            	return true;

	            case 31:

	            	switch( ch )
	            	{
	            	case ' ':
	            	case '\t':
	            	case '\r': 
	            	case '\n': 
	            	case -1: {tok.value = "|";break;}
	            	case '|': {tok.value = "||";break;}
	            	default: {src.pushBack(); tok.value = "|";break;}
	            	}
	            	tok.type = -4;
	            	return true;

	            // One character of lookahead decides between a line comment, a block comment and a
	            // division operator.
	            case -7:   // a '/' has been read

	               
	                        if (ch == '/')   // its the real deal so the comment continues!
	                        {
	                                buf = new StringBuffer() ;
	                                src.commentStart();

	                                while (((ch = src.nextChar()) != TT_EOLN) && (ch != TT_EOF)); // loop until we find the end!
	                        
	                                src.commentEnd();
	                                tok.type = -2 ;  // go back to not having found a token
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
	                                tok.type = -2 ;  // go back to not having found a token
	                        }
	                        else
	                        {
	                            // Not a comment: the character goes back, and buf already holds
	                            // "/" from the start state. Type -4 lets nextToken map it.
	                            src.pushBack();              // reading something new
	                            tok.type = -4;
	                            tok.value = buf.toString() ;
	                            return true; // its just a division operator!
	                        }
	                    break;

	               
	            case 1:   // a word

	                switch (ch)
	                {
	                    case TT_EOLN:
	                    case TT_EOF:
	                         // The newline or EOF is pushed back so the next call sees the line
	                         // end. A space or tab, by contrast, is consumed.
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
	                               
	                                // NUM falls through to ALPHA, so once a word has started,
	                                // digits stay in it. For example, "x2" is one word.
	                                case TypeTable.NUM:    // well it must be a word that contains
	                                                  // some alphabetics and some numerics

	                                case TypeTable.ALPHA:
	                                        
	                                    buf.append((char)ch);
	                                    break;

	                                case TypeTable.OPERATOR:
	                                                 
	                                    src.pushBack();  
	                                    tok.value = buf.toString() ;
	                                    return true;
	                                    
	                                    // you must pushback when you aren't going 
                                        // to keep an operator
	                                    
	                                case TypeTable.SEPARATOR:
		                            // UNKNOWN and SEPARATOR characters are dropped silently
		                            // without ending the word.
		                            default:
	                                        // do absolutely nothing
	                            }
	                        }

	                    break;  // end case word

	            case 2:   // a decimal number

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
	                                                 
	                                    // A letter straight after decimal digits is an error; the
	                                    // whole token is reported as end of input.
	                                    tok.type = -1;
	                                    return false;  // this is an error condition - no alphas in the number
		                                    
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

	            case 3:   // a hex number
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
	                                    	tok.type = -1;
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

	                case 4:   // a string literal

	                    
	                    // No escape handling: a backslash is copied as-is, and a double quote
	                    // always ends the literal. The quotes themselves are not stored in the
	                    // value.
	                    switch (ch)
	                    {
	                        default:
	                            buf.append((char)ch);
	                            break;

	                        case '"':

	                             tok.value = buf.toString() ;
	                             return true;

	                        // A string or character literal may not span a line break or run to
	                        // end of input.
	                        case TT_EOLN:
	                        case TT_EOF:

	                            tok.type = -1;
	                            return false;
	                    }
	                    break;

	              case 5:   // a character literal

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

	                             tok.type = -1;
	                             return false;
	                    }
	                    break;

	            }
	            
	         }
	    }
	catch (IOException e)
	{
	    // A read failure is reported on standard output and is then treated like end of input.
	    System.out.println(" error: unable to read source file '" + src.getName() + "'");
	    return false;
	}
	}
    
    /**
     * Reverse lookup from an operator type code to its text. Returns null if no entry has that
     * code. Codes are expected to be unique, because HashMap iteration order is unspecified.
     */
    public String findOperator(int op)
    {
        String key;
        int  value;
        
        Iterator <String> iter = operators.keySet().iterator();
        
        Token tok;
        
        while (iter.hasNext())
        {
            key = iter.next();
            tok = operators.get(key);
            value = tok.type;
            if (value == op)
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
        int  value;
        
        Iterator <String>  iter = keywords.keySet().iterator();
                
        while (iter.hasNext())
        {
           key = iter.next();
           Token tok = keywords.get(key);
           value = tok.type;
           if (value == kw)
                return key;
        }

        return null;
    }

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
    
     public int getLineNumber()
        {  return src.lineno ;  }

    public StringBuffer getLine()
        {  return src.getLine();  }
      
    public void initialize()
    {
        
        chtypes = new TypeTable();

        // Only ASCII letters count as ALPHA; '_' and '$' are left UNKNOWN and are dropped inside
        // numbers. The start and word states take '_' as a letter.
        chtypes.setRange('a' , 'z' , TypeTable.ALPHA);           // TT_WORD
        chtypes.setRange('A' , 'Z' , TypeTable.ALPHA);           // TT_WORD
        chtypes.setRange('0' , '9' , TypeTable.NUM);             // TT_NUM

        // '"' and '\'' are marked OPERATOR here. That is why a quote reaches the -4 state instead
        // of the literal states.
        char chs[] = { '{' , '}' , ';' , '.' , '*' , '(' , ')' , '=' , '+' , '-' , 
                                '<' , '>' , '[' , ']' , '"' , '\'' , '\\' , '/' , ',' , '!' , '&' , '|' };

                                                   // TT_OPERATOR
        chtypes.setArray( chs , TypeTable.OPERATOR );
        
        operators = new HashMap  <String , Token>() ;
 
        operators.put("{" , new Token(6 , "{" ));
        operators.put("}" , new Token(7 , "}" ));
        operators.put(";" , new Token(8 , ";" ));
        operators.put("." , new Token(9 , "." ));
        operators.put("*" , new Token(10 , "*" ));
        operators.put("(" , new Token(11 , "(" ));
        operators.put(")" , new Token(12 , ")" ));
        operators.put("=" , new Token(13 , "=" ));
        operators.put("+" , new Token(14 , "+" ));
        operators.put("-" , new Token(15 , "-" ));
        operators.put("<" , new Token(16 , "<" ));
        operators.put(">" , new Token(17 , ">" ));
        operators.put("[" , new Token(18 , "[" ));
        operators.put("]" , new Token(19 , "]" ));
        operators.put("\\" , new Token(20 , "\\" ));
        operators.put("/" , new Token(21 , "/" ));
        operators.put("," , new Token(22 , "," ));
        operators.put("!" , new Token(29 , "!" ));

        operators.put("==" , new Token(23 , "==" ));
        operators.put("!=" , new Token(24 , "!=" ));
        operators.put("<=" , new Token(25 , "<=" ));
        operators.put(">=" , new Token(26 , ">=" ));
        operators.put("||" , new Token(28 , "||" ));
        operators.put("&&" , new Token(27 , "&&" ));
        operators.put("++" , new Token(32 , "++" ));
        operators.put("--" , new Token(33 , "--" ));
        
    keywords = new HashMap  <String , Token>() ;
        
        // keywords
        
       keywords.put("package" , new Token(50 , "package" ));
	keywords.put("import" , new Token(51 , "import" ));
	keywords.put("include" , new Token(82 , "include" ));
	keywords.put("public" , new Token(52 , "public" ));
	keywords.put("private" , new Token(53 , "private" ));
	keywords.put("static" , new Token(54 , "static" ));
	keywords.put("final" , new Token(55 , "final" ));
	keywords.put("abstract" , new Token(78 , "abstract" ));
	keywords.put("unsigned" , new Token(77 , "unsigned" ));
	keywords.put("native" , new Token(56 , "native" ));
        keywords.put("const" , new Token(84 , "const" ));
	keywords.put("new" , new Token(57 , "new" ));
	keywords.put("int" , new Token(58 , "int" ));
	keywords.put("void" , new Token(59 , "void" ));
	keywords.put("byte" , new Token(60 , "byte" ));
	keywords.put("char" , new Token(61 , "char" ));
        keywords.put("short" , new Token(83 , "short" ));
	keywords.put("long" , new Token(62 , "long" ));
        keywords.put("float" , new Token(81 , "float" ));
        keywords.put("string" , new Token(79 , "string" ));
        keywords.put("unicode" , new Token(80 , "unicode" ));
	keywords.put("class" , new Token(63 , "class" ));
	keywords.put("interface" , new Token(74 , "interface" ));
	keywords.put("extends" , new Token(75 , "extends" ));
	keywords.put("implements" , new Token(76 , "implements" ));
	keywords.put("if" , new Token(64 , "if" ));
	keywords.put("else" , new Token(65 , "else" ));
	keywords.put("for" , new Token(67 , "for" ));
	keywords.put("while" , new Token(66 , "while" ));
	keywords.put("return" , new Token(68 , "return" ));
	keywords.put("this" , new Token(69 , "this" ));
	keywords.put("null" , new Token(70 , "null" ));
	keywords.put("true" , new Token(71 , "true" ));
	keywords.put("false" , new Token(72 , "false" ));
	keywords.put("boolean" , new Token(73 , "boolean" ));

        // These words are put in the operator map, not the keyword map. Words are only looked up
        // as keywords, so they are found only through findOperator or by operator text.
        operators.put("codedef" , new Token(110 , "codedef" ));
	operators.put("codebeg" , new Token(111 , "codebeg" ));
	operators.put("codeend" , new Token(112 , "codeend" ));
        
        tok      = new Token();


    }
    
    /**
     * The type table and both maps are shared with the copy, not copied, and must not be modified
     * later. The source is not carried over, so setSource must be called on the copy before
     * scanning.
     */
    public Scan clone()
    {
        Scan scan = new Scan();
        scan.chtypes   = this.chtypes;
        scan.keywords  = this.keywords;
        scan.operators = this.operators;
        scan.tok       = new Token();
        
        return scan;
    }

 
}

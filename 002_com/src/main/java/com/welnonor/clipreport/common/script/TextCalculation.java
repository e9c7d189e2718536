/*
 * Evaluates a tokenized arithmetic expression in two steps: parse builds a binary Tree by
 * splitting on the operator that binds last, and traverseCalculate then evaluates that tree
 * bottom-up. The same Tree must go through parse before traverseCalculate, because evaluation
 * reads the operator and operand values that parse stores. The arithmetic scales decimal operands
 * up to whole numbers before combining them. A leading double quote turns addition into string
 * joining.
 */
package com.welnonor.clipreport.common.script;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 텍스트 계산 공통코드
 *
 */
public class TextCalculation {
	
	public void parse( Tree node, List<String> currArr ) {
		// A single token becomes a leaf that holds the operand as is.
		if( currArr.size() == 1 ) {
			node.setValue( currArr.get(0));
			return;
		}
		int op = findOperator( currArr );
		// With more than one token and no operator outside parentheses, the list is taken to be
		// wrapped in one pair of parentheses, so the first and last tokens are dropped.
		if(op == -1){
			// 바깥 괄호 제거 후 다시 분석
			List<String> removeParen = currArr.subList(1, currArr.size()-1);
			parse(node, removeParen);
		}
		else {
			// The operator found becomes this node, and the tokens to its left and right are
			// parsed into its two new children; for 8 - 2 - 1 the rightmost minus is chosen,
			// giving (8 - 2) - 1 = 5.
			node.setValue( currArr.get(op));
			node.setLeftChild(new Tree());
			node.setRightChild(new Tree());
			List<String>[] divided = divide( currArr, op );
			parse( node.getLeftChild(), divided[0]);
			parse( node.getRightChild(), divided[1]);
		}
	}
	


	public String traverseCalculate( Tree node ) {

		// Operand leaves are returned unchanged; only operator nodes combine their children's
		// results.
		if( node.isLeaf())
			return node.getValue();

		String leftValue = traverseCalculate(node.getLeftChild());
		String rightValue = traverseCalculate(node.getRightChild());

		String value = node.getValue();
		if( value.equalsIgnoreCase("+"))
			return safelyAdd( leftValue, rightValue );
		else if(value.equalsIgnoreCase("-"))
			return safelySubtract( leftValue, rightValue );
		else if(value.equalsIgnoreCase("*"))
			return safelyMultiply( leftValue, rightValue );
		else if(value.equalsIgnoreCase("/"))
			return safelyDivide( leftValue, rightValue );
		return "";
	}
	
	public int getNameIndex( ArrayList<String> nameList, String name){
		
		// Returns the index of the first entry equal to name, or -1 if none matches.
		int find=-1;
		for(int i=0;i<nameList.size();i++){
			if( nameList.get(i).equals(name) ){
				find = i;
				break;
			}
		}
		
		return find;
	}



	private List<String>[] divide( List<String> currArr, int op ) {
		// The operator token itself goes into neither half.
		ArrayList<String>[] divided = new ArrayList[2];
		int i;

		divided[0] = new ArrayList<String>();
		divided[1] = new ArrayList<String>();

		for( i = 0; i < op; i++)
			divided[0].add(currArr.get(i));
		for( i = op+1; i < currArr.size(); i++ )
			divided[1].add(currArr.get(i));
		return divided;
	}


	// 괄호 밖에 있는 가장 오른쪽 연산자 위치 (+,- 우선 후 *,/)
	private int findOperator( List<String> currArr ) {
		String op1, op2;
		int parenCounter;
		// The first pass looks only for + and - and the second only for * and /, so
		// lower-precedence operators become the root; scanning right to left, ")" lowers the
		// counter and "(" raises it, so only tokens at depth zero count, and for 2 * ( 3 + 4 ) the
		// plus is skipped at depth -1 while the star at index 1 is returned.
		for( int z = 0; z < 2; z++ ) {
			if( z == 0 ) {
				op1 = "+";
				op2 = "-";
			}
			else {
				op1 = "*";
				op2 = "/";
			}
			parenCounter = 0;
			for( int i = currArr.size()-1; i >= 0; i-- ) {
				String s = currArr.get(i);
				if( s.equals( "(" )) {
					parenCounter++;
				} else if( s.equals( ")" )) {
					parenCounter--;
				}

				if( parenCounter == 0 && (s.equals(op1) || s.equals(op2))) {
					return i;
				}
			}
		}
		return -1;
	}


	private String safelyAdd( String s1, String s2 ) {
		// If either operand starts with a double quote, both lose that quote and are joined, and
		// the result gets one leading quote.
		if( (s1.length() != 0 &&s1.charAt(0) == '"') || (s2.length() != 0 && s2.charAt(0) == '"') ) {
			if( s1.length() != 0 && s1.charAt(0) == '"' )
				s1 = s1.substring(1, s1.length());
			if( s2.length() != 0 && s2.charAt(0) == '"' )
				s2 = s2.substring(1, s2.length());
			return "\"" + s1 + s2;
		}
		double d1 = Double.parseDouble(s1);
		double d2 = Double.parseDouble(s2);
		int counter = 0;

		// Both values are multiplied by ten until each is whole, and the steps are counted; for
		// 1.5 and 2.25 this gives 150 and 225 after two steps, and (150 + 225) / 100 is 3.75.
		for( ;(d1 % 1.0 != 0.0) || (d2 % 1.0 != 0.0); counter++) {
			d1 *= 10.0;
			d2 *= 10.0;
		}

		return BigDecimal.valueOf( ((long)d1 + (long)d2) / Math.pow(10.0, counter)).stripTrailingZeros().toPlainString();

	}


	private String safelySubtract( String s1, String s2 ) {
		double d1 = Double.parseDouble(s1);
		double d2 = Double.parseDouble(s2);
		int counter = 0;
		for(;(d1 % 1.0 != 0.0) || (d2 % 1.0 != 0.0); counter++) {
			d1 *= 10.0;
			d2 *= 10.0;
		}

		return BigDecimal.valueOf( ((long)d1 - (long)d2) / Math.pow(10.0, counter)).stripTrailingZeros().toPlainString();


	}


	private String safelyMultiply( String s1, String s2 ) {
		double d1 = Double.parseDouble(s1);
		double d2 = Double.parseDouble(s2);
		int counter = 0;
		for(;(d1 % 1.0 != 0.0) || (d2 % 1.0 != 0.0); counter++) {
			d1 *= 10.0;
			d2 *= 10.0;
		}

		// Each factor was scaled by ten to the power counter, so the product is scaled twice over
		// and the point moves left by counter * 2; 1.5 * 2.25 becomes 150 * 225 = 33750, then
		// 3.375.
		return BigDecimal.valueOf( BigDecimal.valueOf((long)d1).multiply(BigDecimal.valueOf((long)d2)).movePointLeft(counter * 2).doubleValue()).stripTrailingZeros().toPlainString();


	}


	private String safelyDivide( String s1, String s2 ) {
		double d1 = Double.parseDouble(s1);
		double d2 = Double.parseDouble(s2);
		while((d1 % 1.0 != 0.0) || (d2 % 1.0 != 0.0)) {
			d1 *= 10.0;
			d2 *= 10.0;
		}
		// Scaling both sides by the same power of ten leaves the quotient unchanged; the result is
		// not stripped, so 6 / 3 yields "2.0".
		return Double.toString(d1 / d2);
	}
	
}

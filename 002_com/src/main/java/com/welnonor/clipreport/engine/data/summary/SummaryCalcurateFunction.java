/*
 * Aggregates a flat or grouped list of record nodes into one BigDecimal for the chosen summary
 * function. call dispatches on formSummary.getFunction() and turns any ArithmeticException, such
 * as division by a zero row count, into zero. Each function walks groups recursively and reads row
 * values through SummaryFieldManager.getFieldValue, passing on the report flag. Variance reuses
 * avg, standard deviation reuses variance, and BigDecimalRoot supplies the square root.
 */
package com.welnonor.clipreport.engine.data.summary;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.FormSummary;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/*  recordNodeList 에 대한 근계 처리 */

public class SummaryCalcurateFunction {
    

    // @return : BigDecimal
    // 연산 오류(0으로 나누기 등) 발생 시 0 반환
    public static BigDecimal call(RecordNodeList nodeList, FormSummary formSummary, RecordSetViewManager recordSetViewManager, boolean report){
        try {
            // Examples of the zero fallback: Avg over a list with no non-empty rows divides by a
            // count of 0, and Var over a single row divides by 1 - 1 = 0; both return 0 instead of
            // failing.
            return calcurate(nodeList, formSummary, recordSetViewManager, report);
        } catch (ArithmeticException e) {
            return BigDecimal.ZERO;
        }
        
    }


    // @return : BigDecimal
    private static BigDecimal calcurate(RecordNodeList nodeList, FormSummary formSummary, RecordSetViewManager recordSetViewManager, boolean report){
        switch (formSummary.getFunction())
        {
            case Sum:
                return sum(nodeList, formSummary.getSummaryField(), recordSetViewManager, report);
            case Avg:
                return avg(nodeList, formSummary.getSummaryField(), recordSetViewManager, report);
            case Count:
                return count(nodeList, formSummary.getSummaryField(), recordSetViewManager, report);
            case Min:
                return min(nodeList, formSummary.getSummaryField(), recordSetViewManager, report);
            case Max:
                return max(nodeList, formSummary.getSummaryField(), recordSetViewManager, report);
            case Var:
                return var(nodeList, formSummary.getSummaryField(), recordSetViewManager, report);
            case VarP:
                return varP(nodeList, formSummary.getSummaryField(), recordSetViewManager, report);
            case StdDev:
                return stdDev(nodeList, formSummary.getSummaryField(), recordSetViewManager, report);
            case StdDevP:
                return stdDevP(nodeList, formSummary.getSummaryField(), recordSetViewManager, report);
            default:
                break;
        }
        return BigDecimal.ZERO;
    }


    
    private static BigDecimal sum(RecordNodeList nodeList, FormReferenceField field, RecordSetViewManager recordSetViewManager, boolean report){
        // Starts at 0, so an empty list, or one holding only empty rows, sums to 0; sums from
        // nested groups are added into the same running total.
        BigDecimal result = new BigDecimal(0);
        for (RecordNode node : nodeList) {
            if(node.isGroup()){
                result = result.add(sum(node.getNodeList(), field, recordSetViewManager, report));
            }else{
                if(!isEmptyRow(node)){
                    result = result.add(getFieldValue(node, field, recordSetViewManager, report));
                }
            }
        }
        return result;
    }


    // 평균 값......................................................
    private static BigDecimal avg(RecordNodeList nodeList, FormReferenceField field, RecordSetViewManager recordSetViewManager, boolean report){
        BigDecimalCount count = new BigDecimalCount();
        BigDecimal result = avgProc(nodeList, field, count, recordSetViewManager, report);
        // DECIMAL128 limits the quotient to 34 significant digits with half-even rounding. So a
        // non-terminating mean, such as 7 / 3 for values 1, 2, 4, is rounded instead of throwing;
        // a zero count still throws and call turns it into 0.
        return result.divide(count.get(), MathContext.DECIMAL128);
    }

    
    private static BigDecimal count(RecordNodeList nodeList, FormReferenceField field, RecordSetViewManager recordSetViewManager, boolean report){
        // Counts non-empty rows only; the field argument is never read, so the result does not
        // depend on the field's values.
        BigDecimalCount count = new BigDecimalCount();
        countProc(nodeList, count);
        return count.get();
    }

    
    private static BigDecimal min(RecordNodeList nodeList, FormReferenceField field, RecordSetViewManager recordSetViewManager, boolean report){
        // The seed is the value of the first row reached by following first children; it need not
        // be the minimum, because minProc replaces it. For example, values 5, 3, 8 start at 5 and
        // end at 3.
        BigDecimal src = findStartValue(nodeList, field, recordSetViewManager, report);
        return minProc(nodeList, field, src, recordSetViewManager, report);
    }

    
    private static BigDecimal max(RecordNodeList nodeList, FormReferenceField field, RecordSetViewManager recordSetViewManager, boolean report){
        BigDecimal src = findStartValue(nodeList, field, recordSetViewManager, report);
        return maxProc(nodeList, field, src, recordSetViewManager, report);
    }

    
    private static BigDecimal var(RecordNodeList nodeList, FormReferenceField field, RecordSetViewManager recordSetViewManager, boolean report){
        BigDecimalCount count = new BigDecimalCount();
        BigDecimal avg = avg(nodeList, field, recordSetViewManager, report);
        BigDecimal result = varProc(nodeList, field, count , avg, recordSetViewManager, report);
        // Sample variance divides the squared deviations by n - 1: values 2, 4, 6 have mean 4,
        // squared deviations 4 + 0 + 4 = 8, and 8 / 2 = 4. The count comes from varProc, not from
        // avg, which keeps its own counter.
        return result.divide(count.get().subtract(BigDecimal.ONE), MathContext.DECIMAL128);
    }

    
    private static BigDecimal varP(RecordNodeList nodeList, FormReferenceField field, RecordSetViewManager recordSetViewManager, boolean report){
        BigDecimalCount count = new BigDecimalCount();
        BigDecimal avg = avg(nodeList, field, recordSetViewManager, report);
        BigDecimal result = varProc(nodeList, field, count , avg, recordSetViewManager, report);
        // Population variance divides by n instead: for 2, 4, 6 this is 8 / 3, rounded to 34
        // digits.
        return result.divide(count.get(), MathContext.DECIMAL128);
    }

    
    private static BigDecimal stdDev(RecordNodeList nodeList, FormReferenceField field, RecordSetViewManager recordSetViewManager, boolean report){
        BigDecimal var = var(nodeList, field, recordSetViewManager, report);
        return BigDecimalRoot.sqrt(var);
    }

    
    private static BigDecimal stdDevP(RecordNodeList nodeList, FormReferenceField field, RecordSetViewManager recordSetViewManager, boolean report){
        BigDecimal var = varP(nodeList, field, recordSetViewManager, report);
        return BigDecimalRoot.sqrt(var);
    }

    // 처리 함수 ------------------------------------------------------------------------
    private static class BigDecimalCount{
        /**
         * Held in a mutable object so that every recursive call into a group increments one shared
         * total, which the caller reads after the walk.
         */
        private BigDecimal count = new BigDecimal(0);
        public BigDecimalCount(){}

        public void increment(){
            count = count.add(BigDecimal.ONE);
        }

        public BigDecimal get(){
            return count;
        }
    }

    
    private static BigDecimal avgProc(RecordNodeList nodeList, FormReferenceField field, BigDecimalCount count, RecordSetViewManager recordSetViewManager, boolean report){
        BigDecimal result = new BigDecimal(0);
        for (RecordNode node : nodeList) {
            if(node.isGroup()){
                result = result.add(avgProc(node.getNodeList(), field, count, recordSetViewManager, report));
            }else{
                if(!isEmptyRow(node)){
                    result = result.add(getFieldValue(node, field, recordSetViewManager, report));
                    count.increment(); // 유효 데이터 Count 추가
                }
            }
        }
        return result;
    }

    private static BigDecimal getFieldValue(RecordNode node, FormReferenceField field, RecordSetViewManager recordSetViewManager, boolean report){
        return SummaryFieldManager.getFieldValue((RecordNodeRow)node, field, recordSetViewManager, report);
    }

    private static boolean isEmptyRow(RecordNode node){
        return ((RecordNodeRow)node).isEmptyRow();
    }

    private static void countProc(RecordNodeList nodeList, BigDecimalCount count ){
        for (RecordNode node : nodeList) {
            if(node.isGroup()){
                countProc(node.getNodeList(), count);
            }else{
                if(!isEmptyRow(node)){
                    count.increment();
                }
            }
        }
    }

    //최초 시작 값을 리스트의 첫번째 값으로 설정함, 최초 값이 무엇인지는 상관 없음
    private static BigDecimal findStartValue(RecordNodeList nodeList, FormReferenceField field, RecordSetViewManager recordSetViewManager, boolean report){

        // An empty list, or a first group with no children, gives a seed of 0, which then also
        // takes part in the comparisons of minProc and maxProc. The first row is not checked with
        // isEmptyRow.
        if(nodeList.isEmpty()) return BigDecimal.ZERO;
        RecordNode node = nodeList.get(0);
        if(node.isGroup()){
            return findStartValue(node.getNodeList(), field, recordSetViewManager, report);
        }else{
            return getFieldValue(node, field, recordSetViewManager, report);
        }
    }
    private static BigDecimal minProc(RecordNodeList nodeList, FormReferenceField field, BigDecimal src, RecordSetViewManager recordSetViewManager, boolean report)
    {
        BigDecimal result = src;
        // Unlike sum and avg, this loop does not filter rows with isEmptyRow. A group is searched
        // with the current result as its seed, so the value it returns is already no larger than
        // result.
        for (RecordNode node : nodeList) {
            BigDecimal value;
            if(node.isGroup()){
                value = minProc(node.getNodeList(), field, result, recordSetViewManager, report);
            }else{
                value = getFieldValue(node, field, recordSetViewManager, report);
            }
            // compareTo returns -1, 0 or 1, so only a strictly smaller value replaces result, and
            // ties leave it unchanged.
            if(value.compareTo(result) == -1){
                result = value;
            }
        }
        return result;

    }

    private static BigDecimal maxProc(RecordNodeList nodeList, FormReferenceField field, BigDecimal src, RecordSetViewManager recordSetViewManager, boolean report){

        BigDecimal result = src;

        for (RecordNode node : nodeList) {
            BigDecimal value;
            if(node.isGroup()){
                value = maxProc(node.getNodeList(), field, result, recordSetViewManager, report);
            }else{
                value = getFieldValue(node, field, recordSetViewManager, report);
            }
            if(value.compareTo(result) == 1){
                result = value;
            }
        }
        return result;

    }



    /**
     * Sums (value - avr) squared over non-empty rows, including rows inside groups, and counts
     * each such row once, so the divisor covers the same rows the mean was taken over.
     */
    private static BigDecimal varProc(RecordNodeList nodeList, FormReferenceField field, BigDecimalCount count, BigDecimal avr, RecordSetViewManager recordSetViewManager, boolean report){
        BigDecimal result = new BigDecimal(0);
        for (RecordNode node : nodeList) {
            if(node.isGroup()){
                result = varProc(node.getNodeList(), field, count , avr, recordSetViewManager, report).add(result);
            }else{
                if(!isEmptyRow(node)){
                    BigDecimal value = getFieldValue(node, field, recordSetViewManager, report);

                    value = value.subtract(avr);
                    value = value.pow(2);
                    result = value.add(result);
                    count.increment(); // 유효 데이터 Count 추가
                }
            }
        }
        return result;
    }

    public static class BigDecimalRoot{

        /**
         * The root is sought to within 1E-150 of the square: SQRT_PRE is 10^150, and the tolerance
         * is 1 / SQRT_PRE, a division that terminates and so needs no MathContext.
         */
        private static final BigDecimal SQRT_DIG = new BigDecimal(150);
        private static final BigDecimal SQRT_PRE = new BigDecimal(10).pow(SQRT_DIG.intValue());

        // 뉴턴 방법으로 제곱근 계산, 0 이면 0 반환
        public static BigDecimal sqrt(BigDecimal c) {
            // Zero is returned directly: for c = 0 each Newton step would only halve x, taking
            // about 250 recursive calls to reach the tolerance.
            if(c.compareTo(BigDecimal.ZERO) != 0) {
                return sqrtProc(c, new BigDecimal(1), new BigDecimal(1).divide(SQRT_PRE));
            }else{
                return BigDecimal.ZERO;
            }
        }

        private static BigDecimal sqrtProc(BigDecimal c, BigDecimal xn, BigDecimal precision){
            // One Newton step for f(x) = x^2 - c: next x = x - (x^2 - c) / (2x), with the quotient
            // rounded half-down to 300 decimal places. For c = 4, starting at 1: 1 - (1 - 4) / 2 =
            // 2.5, then 2.5 - (6.25 - 4) / 5 = 2.05, approaching 2.
            BigDecimal fx = xn.pow(2).add(c.negate());
            BigDecimal fpx = xn.multiply(new BigDecimal(2));
            BigDecimal xn1 = fx.divide(fpx, 2*SQRT_DIG.intValue(), RoundingMode.HALF_DOWN);
            // Because the quotient has scale 300, every estimate and the returned root carry 300
            // decimal places, and SummaryCalcurate's toString prints them all.
            xn1 = xn.add(xn1.negate());
            BigDecimal currentSquare = xn1.pow(2);
            BigDecimal currentPrecision = currentSquare.subtract(c);
            currentPrecision = currentPrecision.abs();
            // Stops only when |x^2 - c| is strictly below the tolerance; otherwise it recurses, so
            // each iteration adds a stack frame.
            if (currentPrecision.compareTo(precision) <= -1){
                return xn1;
            }
            return sqrtProc(c, xn1, precision);
        }
    }
}

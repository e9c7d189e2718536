/*
 * Chooses the step between axis ticks from a value span and a metric span. execute counts how many
 * unit steps fit in each span. When the metric span fits fewer steps than the value span, the
 * value span is split over that count and rounded up to 1, 2, 5 or 10 times a power of ten.
 * Otherwise the given unit is kept.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator;

public class IncrementValue {

    private final double rangeValue; // 값 범위(차이)
    private final double rangeMetric; // 메트릭 범위(차이)

    public IncrementValue(double rangeValue, double rangeMetric) {
        this.rangeValue = rangeValue;
        this.rangeMetric = rangeMetric;
    }

    /**
     * 값 구간 크기(차이)를 구한다.  
     * @param unitValue 단위값 크기 value 기준
     * @param unitMetric 단위값 크기 metric 기준
     * @return 구간값 크기 
     * */
    public double execute(double unitValue, double unitMetric) {
        double countOfValue = countOfValue(this.rangeValue, unitValue);
        double countOfMetric = countOfMetric(this.rangeMetric, unitMetric);

        return calculate(countOfValue, countOfMetric, unitValue);
    }

    private double countOfValue(double rangeValue, double unitValue) {
        // A zero unit is replaced by a tiny number, so the count becomes very large instead of
        // infinite or NaN, and calculate then takes the normalize path.
        unitValue = unitValue == 0 ? 0.0000000001 : unitValue;
        return Math.floor(rangeValue / unitValue);
    }

    private double countOfMetric(double rangeMetric, double unitMetric) {
        double result = unitMetric != 0 ? Math.floor(rangeMetric / unitMetric) : 0;
        // The count is at least 1, so normalize never divides the value span by zero.
        return result < 1 ? 1 : result;
    }

    private double calculate(double countOfValue, double countOfMetric, double unitValue) {
        // Example: rangeValue 100 with unitValue 1 gives 100 value steps, and rangeMetric 300 with
        // unitMetric 50 gives 6, so 6 < 100 selects normalize.
        if (countOfMetric < countOfValue) return normalize(countOfMetric);
        else return straight(unitValue);
    }

    private double normalize(double countOfMetric) {
        // 값 범위를 메트릭 기준 개수로 나눈 구간 크기
        double rangeDivision = this.rangeValue / countOfMetric;

        // Example: 100 / 6 = 16.67, log10 is about 1.22, plus 0.1 and ceil gives 2, so digitScale
        // is 10, firstDigit is 1.667, and scale returns 20.
        double digitCount = digitCount(rangeDivision); // 1 자리 수 2 두자리 수 ..
        double digitScale = digitScale(digitCount); // 1, 10 , 100 , 1000  (previous digits)
        double firstDigit = rangeDivision / digitScale; // 최고 자릿수 기준 값

        return scale(firstDigit, digitScale);
    }

    private double digitCount(double rangeDivision) {
        return Math.ceil(Math.log(rangeDivision) / Math.log(10) + 0.1);
    }

    private double digitScale(double digitCount) {
        return Math.pow(10, digitCount - 1);
    }

    private double scale(double firstDigit, double digitScale) {
        if (firstDigit < 1) return 1 * digitScale;
        else if (firstDigit < 2) return 2 * digitScale;
        else if (firstDigit < 5) return 5 * digitScale;
        else if (firstDigit < 10) return 10 * digitScale;
        else return 10 * digitScale;
    }

    private double straight(double unitValue) {
        // A non-positive unit falls back to a step of 1.
        return unitValue <= 0 ? 1.0 : unitValue;
    }
}

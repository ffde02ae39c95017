/*
 * Read-only holder for one solved-MCQ row, filled by SolvedMCQsActivity from a cursor row and read
 * back, for a bookmark tap, through getQuestion_no, which DBManager.bookmarkmcq uses as the key.
 */
package braritix.com.surveying;

/**
 * One solved-MCQ row: its number kept as text, the question, the correct answer and the four
 * options.
 */
public class ReadingsListProvider {
    private String question_no;
    private String question;
    private String correct_Answer;
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;

    public String getQuestion_no() {
        return question_no;
    }

    public String getQuestion() {
        return question;
    }

    public String getCorrect_Answer() {
        return correct_Answer;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    /**
     * Parameter order is number, question, answer, then A to D, the same as cursor columns 0 to 6;
     * calls that pass them in another order would put the answer text into an option field.
     */
    public ReadingsListProvider(String question_no, String question, String correct_Answer, String optionA, String optionB, String optionC, String optionD) {
        this.question_no = question_no;
        this.question = question;
        this.correct_Answer = correct_Answer;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
    }
}

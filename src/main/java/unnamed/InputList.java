package unnamed;

import java.util.AbstractList;
import java.util.List;

/** A repeated input field read as inputs: each number becomes its InputType, UNRECOGNIZED if none. */
public final class InputList extends AbstractList<InputType> {
    private final List<Integer> numbers;

    public InputList(List<Integer> numbers) {
        this.numbers = numbers;
    }

    @Override
    public InputType get(int index) {
        InputType type = InputType.forNumber(numbers.get(index));
        return type == null ? InputType.UNRECOGNIZED : type;
    }

    @Override
    public int size() {
        return numbers.size();
    }
}

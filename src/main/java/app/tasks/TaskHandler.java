/*
 * Task contract with only a start action and a state getter.
 */
package app.tasks;

public
interface TaskHandler {
    public abstract void start();

    public abstract w9.a0_2 getState();
}

/*
 * Records a shape outline as two parallel lists: path operations that replay lines and arcs into
 * an android Path, and edge operations that draw the outline's shadow with a ShadowPainter. lineTo
 * and addArc append to both lists and advance the current point, and addEdge inserts a shadow arc
 * turning from the current angle to each new edge's angle. Call reset or resetWithAngles first,
 * then add segments, then applyToPath for the outline and createEdgeOperation for the shadow.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import ui.shadow.ShadowPainter;

public class ShapePath {

    

    /**
     * Start point stored by resetWithAngles; nothing else in this class changes it.
     */
    @Deprecated
    public float startX;
    @Deprecated
    public float startY;
    /**
     * Current point: the end of the last segment, used as the start of the next line edge and of
     * any shadow turn.
     */
    @Deprecated
    public float currentX;
    @Deprecated
    public float currentY;

    public boolean empty;
    /**
     * Angle in degrees the shadow has reached so far; endAngle is where createEdgeOperation closes
     * the shadow.
     */
    @Deprecated
    public float currentAngle;
    @Deprecated
    public float endAngle;

    public final List<PathOperation> pathOperations = new ArrayList<>();
    /** Edge operations used to draw the shadow of the path. */
    public final List<EdgeOperation> edgeOperations = new ArrayList<>();

    public ShapePath() {
        reset(0, 0);
    }

    /**
     * @param left   left.
     * @param top    top.
     * @param right  right.
     * @param bottom bottom.
     * @param startAngle start angle.
     * @param sweepAngle sweep angle.
     */
    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        ArcPath path = new ArcPath(left, top, right, bottom);
        ArcPath.setStartAngle(path, startAngle);
        ArcPath.setSweepAngle(path, sweepAngle);
        pathOperations.add(path);
        ArcEdgeOperation operation = new ArcEdgeOperation(path);
        float endAngle = startAngle + sweepAngle;
        // A negative sweep runs the arc the other way, so both shadow angles are turned by 180
        // degrees: start 90 and sweep -90 give end angle 0 and shadow angles 270 and 180.
        boolean drawClockwise = sweepAngle < 0;
        addEdge(operation, drawClockwise ? (startAngle + 180) % 360 : startAngle, drawClockwise
                ? (180 + endAngle) % 360 : endAngle);
        // The new current point lies on the oval at endAngle: bounds 0,0,100,100 and endAngle 0
        // give (50 + 50 * cos 0, 50 + 50 * sin 0) = (100, 50).
        double angle = Math.toRadians(endAngle);
        float x = (left + right) * 0.5f + (right - left) / 2 * (float) Math.cos(angle);
        float y = (top + bottom) * 0.5f + (bottom - top) / 2 * (float) Math.sin(angle);
        setCurrentX(x);
        setCurrentY(y);
    }

    public final void addShadowAngle(float toAngle) {
        // Equal angles need no turn, so nothing is added.
        if (getCurrentAngle() != toAngle) {
            // The clockwise gap wrapped into 0..360: from 270 to 0 gives (0 - 270 + 360) % 360 =
            // 90, while from 0 to 270 gives 270.
            float sweepAngle = (toAngle - getCurrentAngle() + 360) % 360;
            // Returning here also leaves currentAngle unchanged.
            if (sweepAngle > 180) {
                // The shadow should not be drawn.
                return;
            }
            // The shadow starts from the current point and arcs to the requested angle.
            ArcPath arc = new ArcPath(getCurrentX(), getCurrentY(), getCurrentX(), getCurrentY());
            ArcPath.setStartAngle(arc, getCurrentAngle());
            ArcPath.setSweepAngle(arc, sweepAngle);
            // The arc's bounds are the single current point, so the corner it describes has zero
            // width and height.
            edgeOperations.add(new ArcEdgeOperation(arc));
            setCurrentAngle(toAngle);
        }
    }

    public final void addEdge(EdgeOperation operation, float shadowBeginAngle, float shadowSweepAngle) {
        // The turn from the current angle is added before the edge itself so the shadow pieces
        // stay in drawing order.
        addShadowAngle(shadowBeginAngle);
        edgeOperations.add(operation);
        // The third argument becomes currentAngle, so it is the angle the next edge's turn starts
        // from.
        setCurrentAngle(shadowSweepAngle);
    }

    /**
     * Applies the ShapePath transforms to {@code path}.
     *
     * @param transform Matrix
     * @param path Path to be transformed
     */
    public void applyToPath(Matrix transform, Path path) {
        int pathOperationCount = pathOperations.size();
        for (int i = 0; i < pathOperationCount; i++) {
            pathOperations.get(i).applyTo(transform, path);
        }
    }

    public boolean isEmpty() {
        return empty;
    }

    /**
     * Creates an edge operation that draws the edge shadow path.
     *
     * @param transform will be applied to the shadow edge path when it is drawn.
     */
    @NonNull
    public EdgeOperation createEdgeOperation(Matrix transform) {
        // Closes the shadow from the last edge's angle to endAngle; a repeat call adds no second
        // turn.
        addShadowAngle(getEndAngle());
        // The matrix and the edge list are copied so later reset or lineTo calls on this path do
        // not change the returned operation.
        Matrix localMatrix = new Matrix(transform);
        List<EdgeOperation> operations = new ArrayList<>(edgeOperations);
        return new EdgeOperation() {
            @Override
            public void draw(
                    Matrix matrix, ShadowPainter shadowPainter, int shadowOffset, Canvas canvas) {
                for (EdgeOperation operation : operations) {
                    // Each captured edge is drawn with the copied transform, not with the matrix
                    // passed to draw.
                    operation.draw(localMatrix, shadowPainter, shadowOffset, canvas);
                }
            }
        };
    }

    public final float getCurrentAngle() {
        return currentAngle;
    }

    public final float getEndAngle() {
        return endAngle;
    }

    public float getCurrentX() {
        return currentX;
    }

    public float getCurrentY() {
        return currentY;
    }

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    public void lineTo(float x, float y) {
        LinePath operation = new LinePath();
        LinePath.setPointX(operation, x);
        LinePath.setPointY(operation, y);
        pathOperations.add(operation);
        // The edge captures the current point before it moves to (x, y) below, so it spans from
        // the old point to the new one.
        LineEdgeOperation edge = new LineEdgeOperation(operation, getCurrentX(), getCurrentY());
        // A straight edge has one shadow direction, so begin and end are both its angle plus 270:
        // a line from (0,0) to (10,0) has angle 0 and gives 270, matching reset's start angle, so
        // no turn is added.
        addEdge(edge, edge.getAngle() + 270, edge.getAngle() + 270);
        setCurrentX(x);
        setCurrentY(y);
    }

    /**
     * Resets the ShapePath to the given start point.
     */
    public void reset(float startX, float startY) {
        // Start angle 270 with sweep 0 makes both currentAngle and endAngle 270.
        resetWithAngles(startX, startY, 270, 0);
    }

    /**
     * Resets the ShapePath to a starting point (startX and startY inputs), and a start angle and
     * sweep angle in degrees. Angle starts at 0 in the positive x direction (3 o'clock). Angle
     * increases in the clockwise direction.
     */
    public void resetWithAngles(float startX, float startY, float startAngle, float sweepAngle) {
        setStartX(startX);
        setStartY(startY);
        setCurrentX(startX);
        setCurrentY(startY);
        setCurrentAngle(startAngle);
        // Wrapped below 360 for non-negative sums: start 180 with sweep 270 gives 450 % 360 = 90.
        setEndAngle((startAngle + sweepAngle) % 360);
        // Both lists are cleared, so earlier segments never reach applyToPath or a later
        // createEdgeOperation.
        pathOperations.clear();
        edgeOperations.clear();
        empty = false;
    }

    public static class ArcPath extends PathOperation {

        /**
         * Shared by every ArcPath and overwritten on each applyTo, so it holds valid bounds only
         * during that call.
         */
        public static final RectF rectF = new RectF();
        @Deprecated
        public float left;
        @Deprecated
        public float top;
        @Deprecated
        public float right;
        @Deprecated
        public float bottom;
        @Deprecated
        public float startAngle;
        @Deprecated
        public float sweepAngle;

        public ArcPath(float left, float top, float right, float bottom) {
            setLeft(left);
            setTop(top);
            setRight(right);
            setBottom(bottom);
        }

        public static float getLeft(ArcPath arcPath) {
            return arcPath.getLeft();
        }

        public static float getTop(ArcPath arcPath) {
            return arcPath.getTop();
        }

        public static float getRight(ArcPath arcPath) {
            return arcPath.getRight();
        }

        public static float getBottom(ArcPath arcPath) {
            return arcPath.getBottom();
        }

        public static void setStartAngle(ArcPath arcPath, float startAngle) {
            arcPath.setStartAngle(startAngle);
        }

        public static void setSweepAngle(ArcPath arcPath, float sweepAngle) {
            arcPath.setSweepAngle(sweepAngle);
        }

        public static float getStartAngle(ArcPath arcPath) {
            return arcPath.getStartAngle();
        }

        public static float getSweepAngle(ArcPath arcPath) {
            return arcPath.getSweepAngle();
        }

        @Override
        public void applyTo(@NonNull Matrix transform, @NonNull Path path) {
            // This operation's matrix receives the inverse of transform; the path is mapped back
            // to local space, the arc is appended there, then the path is mapped forward again.
            Matrix inverse = this.matrix;
            transform.invert(inverse);
            path.transform(inverse);
            rectF.set(getLeft(), getTop(), getRight(), getBottom());
            // With forceMoveTo false, arcTo joins the path's last point to the arc start with a
            // line instead of starting a new contour.
            path.arcTo(rectF, getStartAngle(), getSweepAngle(), false);
            path.transform(transform);
        }

        public final float getBottom() {
            return bottom;
        }

        public final void setBottom(float bottom) {
            this.bottom = bottom;
        }

        public final float getRight() {
            return right;
        }

        public final void setRight(float right) {
            this.right = right;
        }

        public final float getLeft() {
            return left;
        }

        public final void setLeft(float left) {
            this.left = left;
        }

        public final float getTop() {
            return top;
        }

        public final void setTop(float top) {
            this.top = top;
        }

        public final float getStartAngle() {
            return startAngle;
        }

        public final void setStartAngle(float startAngle) {
            this.startAngle = startAngle;
        }

        public final float getSweepAngle() {
            return sweepAngle;
        }

        public final void setSweepAngle(float sweepAngle) {
            this.sweepAngle = sweepAngle;
        }
    }

    public static class ArcEdgeOperation extends EdgeOperation {

        public final ArcPath arc;

        public ArcEdgeOperation(ArcPath arc) {
            this.arc = arc;
        }

        @Override
        public void draw(
                Matrix transform, @NonNull ShadowPainter shadowRenderer, int shadowOffset, @NonNull Canvas canvas) {
            float startAngle = ArcPath.getStartAngle(arc);
            float sweepAngle = ArcPath.getSweepAngle(arc);
            RectF rect = new RectF(ArcPath.getLeft(arc), ArcPath.getTop(arc), ArcPath.getRight(arc), ArcPath.getBottom(arc));
            shadowRenderer.drawCorner(canvas, transform, rect, shadowOffset, startAngle, sweepAngle);
        }
    }

    public static class LinePath extends PathOperation {

        public float pointX;
        public float pointY;

        public static float getPointX(LinePath linePath) {
            return linePath.pointX;
        }

        public static float setPointX(LinePath linePath, float x) {
            linePath.pointX = x;
            return x;
        }

        public static float getPointY(LinePath linePath) {
            return linePath.pointY;
        }

        public static float setPointY(LinePath linePath, float y) {
            linePath.pointY = y;
            return y;
        }

        @Override
        public void applyTo(@NonNull Matrix transform, @NonNull Path path) {
            // Same inverse, append and forward sequence as ArcPath.applyTo, with a straight line
            // to the stored point.
            Matrix inverse = this.matrix;
            transform.invert(inverse);
            path.transform(inverse);
            path.lineTo(pointX, pointY);
            path.transform(transform);
        }
    }

    public static class LineEdgeOperation extends EdgeOperation {

        public final LinePath line;
        public final float startX;
        public final float startY;

        public LineEdgeOperation(LinePath line, float startX, float startY) {
            this.line = line;
            this.startX = startX;
            this.startY = startY;
        }

        @Override
        public void draw(
                Matrix transform, @NonNull ShadowPainter shadowRenderer, int shadowOffset, @NonNull Canvas canvas) {
            float deltaY = LinePath.getPointY(line) - startY;
            float deltaX = LinePath.getPointX(line) - startX;
            // Zero-height bounds whose width is the edge length: from (0,0) to (3,4) it is
            // hypot(4, 3) = 5.
            RectF shadowBounds = new RectF(0, 0, (float) Math.hypot(deltaY, deltaX), 0);
            // Pre-operations apply first to the bounds: they are rotated by the edge angle, moved
            // to the start point, then mapped by transform; this matrix is reused as scratch on
            // every draw.
            this.matrix.set(transform);
            this.matrix.preTranslate(startX, startY);
            this.matrix.preRotate(getAngle());
            shadowRenderer.drawEdge(canvas, this.matrix, shadowBounds, shadowOffset);
        }

        public float getAngle() {
            // atan of dy/dx lies in -90..90 degrees: (0,0) to (3,4) gives about 53.13; a zero dx
            // makes the float division infinite and the angle 90 or -90, and equal points give
            // NaN.
            return (float) Math.toDegrees(
                    Math.atan((LinePath.getPointY(line) - startY) / (LinePath.getPointX(line) - startX)));
        }
    }

    public abstract static class PathOperation {
        /**
         * Scratch matrix that each applyTo overwrites with the inverse of its transform.
         */
        public final Matrix matrix = new Matrix();
        public abstract void applyTo(Matrix matrix, Path path);
    }

    /** An operation that draws part of the shadow of a path. */
    public abstract static class EdgeOperation {

        /**
         * A new Matrix is the identity; this one is shared by all edge operations for
         * drawIdentity.
         */
        public static final Matrix identityMatrix = new Matrix();
        public final Matrix matrix = new Matrix();

        public abstract void draw(
                Matrix transform, ShadowPainter shadowRenderer, int shadowOffset, Canvas canvas);

        /** Draw the edge path without applying any transforms. */
        public final void drawIdentity(ShadowPainter shadowRenderer, int shadowOffset, Canvas canvas) {
            draw(identityMatrix, shadowRenderer, shadowOffset, canvas);
        }
    }

    public final void setCurrentAngle(float currentAngle) {
        this.currentAngle = currentAngle;
    }

    public final void setEndAngle(float endAngle) {
        this.endAngle = endAngle;
    }

    public final void setCurrentX(float currentX) {
        this.currentX = currentX;
    }

    public final void setCurrentY(float currentY) {
        this.currentY = currentY;
    }

    public final void setStartX(float startX) {
        this.startX = startX;
    }

    public final void setStartY(float startY) {
        this.startY = startY;
    }

}

package lib.page.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Group of contents that share one optional transform. Drawing, bounds and path building walk the
 * contents from last to first.
 */
public class ShapeGroup implements DrawableContent, PathContent, ValueAnimationBase.AnimationListener, KeyPathResolvable {
    public final Paint layerPaint = new ShapePaint();
    public final RectF layerBounds = new RectF();
    public final Matrix transform = new Matrix();
    public final Path path = new Path();
    public final RectF contentBounds = new RectF();
    public final String name;
    public final AnimatedDrawable lottieDrawable;
    public final List<ContentItem> contents;
    public final boolean hidden;
    @Nullable
    public List<PathContent> pathContentsCache;
    @Nullable
    public TransformAnimation transformAnimation;

    public ShapeGroup(AnimatedDrawable lottieDrawable, BaseLayer layer, ShapeGroupModel shapeGroup) {
        // The transform is the first TransformModel among the items. Items whose toContent returns
        // null are dropped.
        this(lottieDrawable, layer, shapeGroup.getName(), shapeGroup.isHidden(), createContents(lottieDrawable, layer, shapeGroup.getItems()), findTransform(shapeGroup.getItems()));
    }

    public ShapeGroup(AnimatedDrawable lottieDrawable, BaseLayer layer, String name, boolean hidden, List<ContentItem> unfilteredContents, @Nullable TransformModel transform) {
        this.name = name;
        this.lottieDrawable = lottieDrawable;
        this.hidden = hidden;
        // Stored without copying. Each trim path below gets a list iterator over this same list,
        // starting at its end.
        this.contents = unfilteredContents;
        if(transform != null) {
            this.transformAnimation = transform.createTransformAnimation();
            this.transformAnimation.addToLayer(layer);
            this.transformAnimation.addListener(this);
        }

        // Trim paths are collected last to first and then handled in reverse, which is list order.
        // For [A, T1, B, T2], T1 absorbs first, then T2.
        List<TrimPathContent> trimPaths = new ArrayList();

        for(int i = unfilteredContents.size() - 1; i >= 0; --i) {
            ContentItem content = unfilteredContents.get(i);
            if(content instanceof TrimPathContent) {
                trimPaths.add((TrimPathContent)content);
            }
        }

        for(int i = trimPaths.size() - 1; i >= 0; --i) {
            trimPaths.get(i).absorbContent(unfilteredContents.listIterator(unfilteredContents.size()));
        }

    }

    public static List<ContentItem> createContents(AnimatedDrawable lottieDrawable, BaseLayer layer, List<ContentModel> contentModels) {
        // Presized to the model count; the result is shorter when some models yield no content.
        ArrayList contents = new ArrayList(contentModels.size());

        for(int i = 0; i < contentModels.size(); ++i) {
            ContentItem content = contentModels.get(i).toContent(lottieDrawable, layer);
            if(content != null) {
                contents.add(content);
            }
        }

        return contents;
    }

    @Nullable
    public static TransformModel findTransform(List<ContentModel> contentModels) {
        for(int i = 0; i < contentModels.size(); ++i) {
            ContentModel contentModel = contentModels.get(i);
            if(contentModel instanceof TransformModel) {
                return (TransformModel)contentModel;
            }
        }

        // Null when no item is a TransformModel, and then the group has no local transform.
        return null;
    }

    @Override
    public void invalidate() {
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void prepareContents(List<ContentItem> beforeContents, List<ContentItem> afterContents) {
        // Walking from last to first, each child gets the outer before-contents plus the children
        // already visited, and the children preceding it. For [A, B, C], C gets (before, [A, B])
        // and A gets (before+C+B, []).
        ArrayList myContents = new ArrayList(beforeContents.size() + this.contents.size());
        myContents.addAll(beforeContents);

        for(int i = this.contents.size() - 1; i >= 0; --i) {
            ContentItem content = this.contents.get(i);
            content.prepareContents(myContents, this.contents.subList(0, i));
            myContents.add(content);
        }

    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
        if(this.transformAnimation != null) {
            this.transformAnimation.applyValueCallback(property, callback);
        }

    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        // A group named "__container" adds nothing to the partial key path and never resolves
        // itself, but it still passes resolution on to its children.
        if(keyPath.matches(this.getName(), depth) || "__container".equals(this.getName())) {
            if(!"__container".equals(this.getName())) {
                currentPartialKeyPath = currentPartialKeyPath.withKey(this.getName());
                if(keyPath.fullyResolvesTo(this.getName(), depth)) {
                    accumulator.add(currentPartialKeyPath.resolve(this));
                }
            }

            if(keyPath.propagatesToChildren(this.getName(), depth)) {
                int newDepth = depth + keyPath.depthIncrement(this.getName(), depth);

                for(int i = 0; i < this.contents.size(); ++i) {
                    ContentItem content = this.contents.get(i);
                    if(content instanceof KeyPathResolvable) {
                        ((KeyPathResolvable)content).resolveKeyPath(keyPath, newDepth, accumulator, currentPartialKeyPath);
                    }
                }
            }

        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // The parent matrix is applied after the local transform, because preConcat puts the local
        // matrix first.
        this.transform.set(parentMatrix);
        if(this.transformAnimation != null) {
            this.transform.preConcat(this.transformAnimation.getMatrix());
        }

        this.contentBounds.set(0.0F, 0.0F, 0.0F, 0.0F);

        // outBounds only grows by union and is never cleared here, so the caller must start it
        // empty, as draw does.
        for(int i = this.contents.size() - 1; i >= 0; --i) {
            ContentItem content = this.contents.get(i);
            if(content instanceof DrawableContent) {
                ((DrawableContent)content).getBounds(this.contentBounds, this.transform, applyParents);
                outBounds.union(this.contentBounds);
            }
        }

    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        // Uses only the local transform, with no parent matrix. A hidden group returns an empty
        // path.
        this.transform.reset();
        if(this.transformAnimation != null) {
            this.transform.set(this.transformAnimation.getMatrix());
        }

        this.path.reset();
        if(this.hidden) {
            return this.path;
        } else {
            for(int i = this.contents.size() - 1; i >= 0; --i) {
                ContentItem content = this.contents.get(i);
                if(content instanceof PathContent) {
                    this.path.addPath(((PathContent)content).getPath(), this.transform);
                }
            }

            return this.path;
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if(!this.hidden) {
            this.transform.set(parentMatrix);
            if(this.transformAnimation != null) {
                this.transform.preConcat(this.transformAnimation.getMatrix());
                // Opacity is a percentage, and a missing one counts as 100. With parentAlpha 200
                // and opacity 50, the result is 200 * 0.5 = 100.
                int opacity = this.transformAnimation.getOpacity() == null?100:this.transformAnimation.getOpacity().getValue();
                parentAlpha = (int)(parentAlpha * (opacity / 100.0F) / 255.0F * 255.0F);
            }

            // Several children under partial alpha are drawn into one layer so the alpha is applied once
            boolean isWithLayers = this.lottieDrawable.isApplyingOpacityToLayersEnabled() && this.hasMultipleContents() && parentAlpha != 255;
            if(isWithLayers) {
                this.layerBounds.set(0.0F, 0.0F, 0.0F, 0.0F);
                this.getBounds(this.layerBounds, parentMatrix, true);
                this.layerPaint.setAlpha(parentAlpha);
                GraphicsUtils.saveLayerCompat(canvas, this.layerBounds, this.layerPaint);
            }

            // The layer paint already carries the alpha, so children draw opaque to avoid applying
            // it twice.
            if(isWithLayers) {
                parentAlpha = 255;
            }

            for(int i = this.contents.size() - 1; i >= 0; --i) {
                Object content = this.contents.get(i);
                if(content instanceof DrawableContent) {
                    ((DrawableContent)content).draw(canvas, this.transform, parentAlpha);
                }
            }

            // Pairs with saveLayerCompat above, and only when a layer was saved.
            if(isWithLayers) {
                canvas.restore();
            }

        }
    }

    /**
     * Built on the first call and never rebuilt, so later changes to contents are not reflected.
     */
    public List<PathContent> getPathContents() {
        if(this.pathContentsCache == null) {
            this.pathContentsCache = new ArrayList();

            for(int i = 0; i < this.contents.size(); ++i) {
                ContentItem content = this.contents.get(i);
                if(content instanceof PathContent) {
                    this.pathContentsCache.add((PathContent)content);
                }
            }
        }

        return this.pathContentsCache;
    }

    /**
     * The identity matrix returned here is the shared transform field, which the next draw,
     * getBounds or getPath call overwrites.
     */
    public Matrix getLocalMatrix() {
        if(this.transformAnimation != null) {
            return this.transformAnimation.getMatrix();
        } else {
            this.transform.reset();
            return this.transform;
        }
    }

    /**
     * Stops counting as soon as a second drawable content is found.
     */
    public final boolean hasMultipleContents() {
        int count = 0;

        for(int j = 0; j < this.contents.size(); ++j) {
            if(this.contents.get(j) instanceof DrawableContent) {
                ++count;
                if(count >= 2) {
                    return true;
                }
            }
        }

        return false;
    }
}
